/*
 * Test helpers for Robolectric runs. initWorkManager installs a test WorkManager, and launch
 * starts MainActivity from a launcher intent and takes it through setup. settle and texts read the
 * screen by walking the Compose semantics trees found under a view, and writePng draws a view into
 * a PNG file.
 */
package com.priviren.fishery.alpha

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part of a run under Robolectric: WorkManager (the library manifests that would start
 * it are not merged), MainActivity launched as the launcher does, settling, and reading the screen.
 */
internal object AlphaHost {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun initWorkManager() {
        val configuration = Configuration.Builder().build()
        // setDelegate replaces the instance WorkManager hands out, so this must run before launch
        // for the app's enqueued work to land in the test instance.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    /**
     * setup() moves the activity through create, start, post-create, resume and visible.
     */
    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context.packageName, MainActivity::class.java.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    ).setup()

    /** Runs the main looper until the screen's texts stop changing (at most [timeoutMillis]). */
    fun settle(view: View, timeoutMillis: Long = 15_000): List<String> {
        val end = System.currentTimeMillis() + timeoutMillis
        var last = emptyList<String>()
        var stable = 0
        // Each round advances the paused main looper by 100 ms and sleeps 50 ms of real time so
        // work on other threads can go on; ten unchanged readings in a row end the loop, and
        // otherwise the wall-clock deadline does.
        while (System.currentTimeMillis() < end && stable < 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = texts(view)
            // An empty reading never counts as stable, so a blank screen cannot end the wait
            // early; it only times out and returns the empty list.
            stable = if (now == last && now.isNotEmpty()) stable + 1 else 0
            last = now
        }
        return last
    }

    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // The unmerged tree keeps each Text value separate, in depth-first order, and a node
            // with several values adds each one.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        fun find(v: View) {
            // A RootForTest view contributes its semantics tree, and the search still goes on into
            // its child views.
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        find(view)
        return out
    }

    fun writePng(view: View, file: File) {
        // createBitmap throws when the view has not been laid out yet and its width or height is
        // 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
