/*
 * Draws the home log calendar: a header showing the default time zone, a vessel row with month
 * arrows, and a pager of month grids whose day cells show log status. Paging, or a change of
 * vessel or log type, reports the visible year and month through onMonthChange so the caller can
 * load that month's submitted dates. A tapped day can pass through two dialogs held in local
 * state. The first is the time zone prompt, shown when no default is stored, with the day parked
 * in pendingDate until confirm. The second is the local/online choice, shown when
 * requiresLogSourceChoice says so.
 */
package com.priviren.fishery.alpha.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.foundation.Image
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.fishery.alpha.core.designsystem.AlphaColors
import com.priviren.fishery.alpha.core.designsystem.AlphaDialog
import com.priviren.fishery.alpha.core.designsystem.AlphaDialogButton
import com.priviren.fishery.alpha.core.designsystem.AlphaDropdownMenuItem
import com.priviren.fishery.alpha.core.designsystem.AlphaStatusColors
import com.priviren.fishery.alpha.core.designsystem.LegacyMainHeader
import com.priviren.fishery.alpha.core.designsystem.R
import com.priviren.fishery.alpha.core.model.FishingLogType
import com.priviren.fishery.alpha.core.model.LogCalendarRecord
import com.priviren.fishery.alpha.core.model.LogDayStatus
import com.priviren.fishery.alpha.core.model.LogReadSource
import com.priviren.fishery.alpha.core.model.logbookDaysInMonth
import com.priviren.fishery.alpha.core.model.logbookMonthPage
import com.priviren.fishery.alpha.core.model.logbookMonthPageCount
import com.priviren.fishery.alpha.core.model.logbookPageMonth
import com.priviren.fishery.alpha.core.model.logbookPageYear
import com.priviren.fishery.alpha.core.model.requiresLogSourceChoice
import com.priviren.fishery.alpha.core.model.resolveLogDayStatus
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Formats a whole-hour offset; negatives already carry their minus sign, so 8 gives "UTC+8", -5
 * gives "UTC-5" and 0 gives "UTC+0".
 */
private fun zoneLabel(offset: Int): String = if (offset >= 0) "UTC+$offset" else "UTC$offset"

/**
 * Log calendar of the LOGS tab: one page per month from 2018 to the current month. A day is marked
 * from the local records and the server's submitted dates; tapping a past day asks for the default
 * time zone first (until one is stored), then for the source when records exist, and opens the log.
 */
@Composable
fun HomeScreen(
    logType: FishingLogType,
    defaultTimeZoneOffset: Int,
    hasDefaultTimeZone: Boolean,
    activityDates: List<LogCalendarRecord>,
    onlineDates: Set<String>,
    mmsi: String,
    onChangeVessel: () -> Unit,
    onMonthChange: (year: Int, month: Int) -> Unit,
    onOpenLog: (FishingLogType, String, LogReadSource) -> Unit,
    onSaveTimeZone: (Int) -> Unit = {},
    monthLoading: Boolean = false,
) {
    // Remembered without keys, so today's date and the pager's range stay fixed from the first
    // composition for as long as the screen stays composed.
    val now = remember { Calendar.getInstance() }
    // Calendar.MONTH counts from 0, hence the + 1. The zero-padded yyyy-MM-dd text has the same
    // form as the day strings the grid builds, so both can be handed to resolveLogDayStatus.
    val today = String.format("%04d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
    // The pager opens on the current month's page, and logbookMonthPageCount derives its page
    // count from the current year.
    val pagerState = rememberPagerState(
        initialPage = logbookMonthPage(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
    ) { logbookMonthPageCount(now.get(Calendar.YEAR)) }
    // Used only by the arrow buttons to animate page changes.
    val scope = rememberCoroutineScope()
    // The visible month (and a vessel or type change) asks for that month's submitted dates.
    LaunchedEffect(pagerState.currentPage, mmsi, logType) {
        // Reruns whenever the page, MMSI or log type changes, reporting the year and month of the
        // visible page.
        onMonthChange(logbookPageYear(pagerState.currentPage), logbookPageMonth(pagerState.currentPage))
    }
    // A day tapped before any default time zone was stored. It is opened after the prompt is
    // confirmed and dropped on cancel.
    var pendingDate by remember { mutableStateOf<String?>(null) }
    // Non-null while the local/online source dialog is shown for this date.
    var sourceDate by remember { mutableStateOf<String?>(null) }
    // Set by the header button, or by a day tap when no default time zone exists.
    var timeZonePrompt by remember { mutableStateOf(false) }

    // Opens the day as LOCAL directly, unless requiresLogSourceChoice asks for a choice, in which
    // case the source dialog takes over.
    fun open(date: String) {
        if (requiresLogSourceChoice(date, activityDates, onlineDates)) {
            sourceDate = date
        } else {
            onOpenLog(logType, date, LogReadSource.LOCAL)
        }
    }

    Column(Modifier.fillMaxSize().background(AlphaColors.Canvas)) {
        // The right header action opens the time zone prompt at any time; with no parked date,
        // confirming only saves the offset.
        LegacyMainHeader(
            title = "日志填报 / Log entry",
            right = "时区 / Time zone ${zoneLabel(defaultTimeZoneOffset)}",
            onRight = { timeZonePrompt = true },
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("MMSI: $mmsi", color = AlphaColors.Navy, fontSize = 17.sp)
            IconButton(onClick = onChangeVessel) {
                Image(painterResource(R.drawable.legacy_change_ship), contentDescription = "船舶设置 / Vessel settings", modifier = Modifier.size(28.dp))
            }
            Spacer(Modifier.weight(1f))
            // Disabled on page 0, so the scroll never targets a negative page.
            TextButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                enabled = pagerState.currentPage > 0,
            ) { Text("‹", fontSize = 26.sp) }
            Text(
                String.format("%04d-%02d", logbookPageYear(pagerState.currentPage), logbookPageMonth(pagerState.currentPage)),
                color = AlphaColors.Navy,
                fontSize = 20.sp,
            )
            // Disabled on the last page, so paging forward stops there.
            TextButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                enabled = pagerState.currentPage < pagerState.pageCount - 1,
            ) { Text("›", fontSize = 26.sp) }
            // A fixed-size box keeps the row's layout steady whether or not the loading spinner
            // shows.
            Box(Modifier.size(28.dp)) {
                if (monthLoading) CircularProgressIndicator(Modifier.size(24.dp), color = AlphaColors.OceanAccent)
            }
        }
        // Every page builds its own MonthGrid from the same records. Without a stored default time
        // zone, a tap parks the date and opens the prompt instead of the log.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            MonthGrid(logbookPageYear(page), logbookPageMonth(page), today, activityDates, onlineDates) { date ->
                if (hasDefaultTimeZone) {
                    open(date)
                } else {
                    pendingDate = date
                    timeZonePrompt = true
                }
            }
        }
    }

    if (timeZonePrompt) {
        // Remembered inside the if, so each time the prompt opens the picker starts again from the
        // current default offset.
        var selected by remember { mutableIntStateOf(defaultTimeZoneOffset) }
        var expanded by remember { mutableStateOf(false) }
        // Dismissing also clears pendingDate, so a parked day is not opened later.
        AlphaDialog(
            onDismissRequest = { timeZonePrompt = false; pendingDate = null },
            titleZh = "时区",
            titleEn = "Time zone",
            content = {
                Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                    ComposableSingletonsHomeScreenKt.timezonePrompt()
                    Box {
                        OutlinedButton(onClick = { expanded = true }) { Text(zoneLabel(selected), fontSize = 18.sp) }
                        // Offers whole hours from -12 to +12, 25 entries in all.
                        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                            (-12..12).forEach { offset ->
                                AlphaDropdownMenuItem(
                                    selected = offset == selected,
                                    text = { Text(zoneLabel(offset)) },
                                    onClick = { selected = offset; expanded = false },
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                }
            },
            actions = {
                AlphaDialogButton("取消 / Cancel", { timeZonePrompt = false; pendingDate = null }, primary = false)
                AlphaDialogButton("确认 / Confirm", {
                    // Order matters here. The offset is saved before the parked date goes through
                    // open, which may then show the source dialog, and pendingDate is cleared
                    // last.
                    timeZonePrompt = false
                    onSaveTimeZone(selected)
                    pendingDate?.let(::open)
                    pendingDate = null
                })
            },
        )
    }

    // Both buttons clear sourceDate before opening the log with the chosen source; dismissing
    // opens nothing.
    sourceDate?.let { date ->
        AlphaDialog(
            onDismissRequest = { sourceDate = null },
            titleZh = "查看方式",
            titleEn = "Log source",
            content = ComposableSingletonsHomeScreenKt.sourceChoicePrompt,
            actions = {
                AlphaDialogButton("本地 / Local", { sourceDate = null; onOpenLog(logType, date, LogReadSource.LOCAL) }, primary = false)
                AlphaDialogButton("线上 / Online", { sourceDate = null; onOpenLog(logType, date, LogReadSource.ONLINE) })
            },
        )
    }
}

/**
 * Lays out one month, Sunday first, as rows of seven cells, blank where no day falls.
 */
@Composable
private fun MonthGrid(
    year: Int,
    month: Int,
    today: String,
    activityDates: List<LogCalendarRecord>,
    onlineDates: Set<String>,
    onDay: (String) -> Unit,
) {
    // Sunday first: the first day's column is its DAY_OF_WEEK less one.
    val lead = GregorianCalendar(year, month - 1, 1).get(Calendar.DAY_OF_WEEK) - 1
    // Zeros stand for the blank lead cells. Example: a 30-day month starting on a Wednesday has
    // DAY_OF_WEEK 4, so lead is 3 and there are 33 cells, which chunk into rows of 7, 7, 7, 7 and
    // 5.
    val cells = List(lead) { 0 } + (1..logbookDaysInMonth(year, month)).toList()
    Column(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row {
            listOf("日 Sun", "一 Mon", "二 Tue", "三 Wed", "四 Thu", "五 Fri", "六 Sat").forEach {
                Text(it, Modifier.weight(1f), color = AlphaColors.Muted, textAlign = TextAlign.Center)
            }
        }
        // The last row may hold fewer than seven cells; getOrNull pads it with 0, so the spacers
        // keep every column the same width.
        cells.chunked(7).forEach { week ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                (0 until 7).forEach { index ->
                    val day = week.getOrNull(index) ?: 0
                    if (day == 0) {
                        Spacer(Modifier.weight(1f))
                    } else {
                        // Builds the same zero-padded yyyy-MM-dd form as today, and
                        // resolveLogDayStatus receives it together with the local records and
                        // online dates.
                        val date = String.format("%04d-%02d-%02d", year, month, day)
                        DayCell(Modifier.weight(1f), day, resolveLogDayStatus(date, today, activityDates, onlineDates)) { onDay(date) }
                    }
                }
            }
        }
    }
}

@Composable
private fun DayCell(modifier: Modifier, day: Int, status: LogDayStatus?, onClick: () -> Unit) {
    // Days after today have no status and cannot be opened.
    val (label, color) = when (status) {
        LogDayStatus.SUBMITTED -> "已上报 / Reported" to AlphaStatusColors.Reported
        LogDayStatus.UNSUBMITTED -> "未上报 / Not reported" to AlphaStatusColors.NotReported
        LogDayStatus.UNFILLED -> "未填报 / Not filled" to AlphaStatusColors.Neutral
        // A null status gets an empty label and a light grey, which is used for the day number
        // itself.
        null -> "" to Color(0xFFCCCCCC)
    }
    Column(
        modifier = modifier
            .height(72.dp)
            .background(Color.White, RoundedCornerShape(6.dp))
            .clickable(enabled = status != null, onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only null-status days draw the number in grey; every other day uses navy, and the label
        // carries the status colour.
        Text(day.toString(), color = if (status == null) color else AlphaColors.Navy, fontSize = 20.sp)
        Text(label, color = color, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
    }
}
