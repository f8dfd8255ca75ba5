/*
 * Builds a signature-pad drag handler that sends the whole updated point list to the caller on
 * each drag event. Positions are divided by the pad's pixel size, so they stay within 0 to 1 while
 * the finger remains on the pad. The current points and callback are read through State holders,
 * so the latest values are used.
 */
package com.priviren.fishery.alpha.feature.logbook

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.priviren.fishery.alpha.core.model.SignaturePoint

internal fun signaturePointerInputHandler(
    latestPoints: State<List<SignaturePoint>>,
    latestOnChange: State<(List<SignaturePoint>) -> Unit>,
): PointerInputEventHandler = PointerInputEventHandler {
    // Rebuilt from latestPoints at each drag start, so changes made outside the handler are picked
    // up.
    var points = emptyList<SignaturePoint>()
    // Set at drag start to one more than the highest stored stroke: strokes 0 and 1 give 2, and an
    // empty pad gives 0.
    var stroke = 0
    // Each drag starts a new stroke; points are stored relative to the pad size.
    detectDragGestures(
        onDragStart = { offset ->
            stroke = (latestPoints.value.maxOfOrNull(SignaturePoint::stroke) ?: -1) + 1
            points = latestPoints.value + SignaturePoint(
                offset.x / size.width,
                offset.y / size.height,
                stroke,
            )
            latestOnChange.value(points)
        },
        onDrag = { change, _ ->
            points = points + SignaturePoint(
                change.position.x / size.width,
                change.position.y / size.height,
                stroke,
            )
            latestOnChange.value(points)
        },
    )
}
