/*
 * A process-wide diagnostic logger that writes timestamped lines to logcat and to a size-capped
 * file under the app's files directory, keeping one rotated previous file beside it. initialize
 * sets the directory and header first, then installs an uncaught-exception handler and a
 * main-thread watchdog that both report through the same error and info path. Before
 * initialization, lines still reach logcat but the file step is skipped. currentFile and clear
 * take the same lock as write, so a file is not rotated or rewritten while it is being joined or
 * deleted.
 */
package com.priviren.fishery.alpha.core.model

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object AlphaDiagnostics {

    private const val TAG = "FisheryAlpha"

    /**
     * 2 MiB, or 2,097,152 bytes, is checked before each append, so a file can pass it by up to one
     * line before the next write rotates it.
     */
    private const val MAX_BYTES = 2L * 1024 * 1024

    private val lock = Any()

    private var directory: File? = null

    private var header = ""

    /**
     * While false, debug lines are dropped; info and error lines are written either way.
     */
    private var verbose = false

    /**
     * Calling again replaces the directory and header; the crash handler and the watchdog each
     * refuse a second install.
     */
    fun initialize(context: Context, appVersion: String, verboseEnabled: Boolean) {
        val folder = File(context.filesDir, "diagnostics").also { it.mkdirs() }
        directory = folder
        header =
            "package=${context.packageName}, version=$appVersion, device=${Build.MANUFACTURER} ${Build.MODEL}, android=${Build.VERSION.RELEASE}"
        verbose = verboseEnabled
        info("lifecycle", "diagnostics initialized: $header")
        installCrashHandler()
        installMainThreadWatchdog()
    }

    fun setVerbose(enabled: Boolean) {
        verbose = enabled
        info("diagnostics", if (enabled) "verbose mode enabled" else "verbose mode disabled")
    }

    fun isVerbose(): Boolean = verbose

    fun debug(category: String, message: String) {
        if (verbose) write("DEBUG", category, message, null)
    }

    fun info(category: String, message: String) = write("INFO", category, message, null)

    fun error(category: String, message: String, throwable: Throwable? = null) {
        write("ERROR", category, message, throwable)
    }

    /**
     * Returns the log file to share. When a rotated log exists, the rotated and current logs
     * are joined into a single upload file; on failure the current (or rotated) log is returned.
     */
    fun currentFile(): File? = synchronized(lock) {
        val current = logFileOrNull()?.takeIf { it.exists() && it.length() > 0L }
        val previous = directory?.let { File(it, "alpha-diagnostic-previous.log") }
            ?.takeIf { it.exists() && it.length() > 0L }
        // With no rotated log there is nothing to join, so the current file, or null, is returned
        // without copying.
        if (previous == null) return@synchronized current
        val combined = File(
            requireNotNull(directory),
            "alpha-diagnostic-upload.log",
        )
        // The rotated content is copied first so the upload reads oldest to newest; each call
        // overwrites the upload file.
        runCatching {
            combined.outputStream().buffered().use { output ->
                previous.inputStream().buffered().use { input -> input.copyTo(output) }
                if (current != null) {
                    current.inputStream().buffered().use { input -> input.copyTo(output) }
                }
            }
        }.fold(
            onSuccess = { combined },
            onFailure = {
                Log.e(TAG, "unable to prepare combined diagnostic log", it)
                current ?: previous
            },
        )
    }

    fun clear(): Boolean = synchronized(lock) {
        // Deletes every file in the directory, including the upload copy. delete runs before the
        // && check, so every file is tried even after a failure, and the result is false if any
        // delete failed.
        directory?.listFiles().orEmpty().fold(true) { ok, file -> file.delete() && ok }
    }

    private fun installCrashHandler() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Skipping when our handler is already installed keeps repeated initialize calls from
        // chaining handlers.
        if (previous is DiagnosticCrashHandler) return
        Thread.setDefaultUncaughtExceptionHandler(DiagnosticCrashHandler(previous))
    }

    private class DiagnosticCrashHandler(
        private val previous: Thread.UncaughtExceptionHandler?,
    ) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            AlphaDiagnostics.error("crash", "uncaught exception on ${thread.name}", throwable)
            // Forwarding after the entry is written lets the earlier handler's crash behaviour
            // still run.
            previous?.uncaughtException(thread, throwable)
        }
    }

    private val watchdogStarted = AtomicBoolean(false)

    // Periodically pings the main thread and logs its stack when it stops responding.
    private fun installMainThreadWatchdog() {
        if (!watchdogStarted.compareAndSet(false, true)) return
        val mainHandler = Handler(Looper.getMainLooper())
        val mainThread = Looper.getMainLooper().thread
        val watchdogThread = Executors.newSingleThreadExecutor { task ->
            Thread(task, "alpha-ui-watchdog").apply { isDaemon = true }
        }
        watchdogThread.execute {
            val lastTick = AtomicLong(0L)
            var stallRecorded = false
            while (true) {
                val posted = SystemClock.elapsedRealtime()
                mainHandler.post { lastTick.set(SystemClock.elapsedRealtime()) }
                Thread.sleep(10_000)
                val tick = lastTick.get()
                // If the posted runnable has not run, tick is older than posted, so elapsed runs
                // from posting to now. Posted at 1,000 with tick still 0 after the sleep gives
                // 11,000 − 1,000 = 10,000, a stall. If it ran at 1,005, elapsed is 5.
                val elapsed = if (tick >= posted) tick - posted else SystemClock.elapsedRealtime() - posted
                // stallRecorded limits each stall to one error, and a recovery line follows once
                // the main thread answers again.
                if (elapsed >= 10_000 && !stallRecorded) {
                    stallRecorded = true
                    val failure = IllegalStateException(
                        "Main-thread snapshot after ${elapsed}ms without a watchdog response",
                    )
                    // The exception carries the main thread's stack at sampling time instead of
                    // the watchdog's own stack.
                    failure.stackTrace = mainThread.stackTrace
                    error("anr", "main thread did not respond for at least 10 seconds", failure)
                } else if (elapsed < 10_000 && stallRecorded) {
                    stallRecorded = false
                    info("anr", "main thread recovered")
                }
                // Each cycle lasts about 15 seconds: 10 waiting for the reply, then 5 before the
                // next ping.
                Thread.sleep(5_000)
            }
        }
    }

    private fun write(level: String, category: String, message: String, throwable: Throwable?) {
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        val line = buildString {
            append(timestamp)
            append(" [")
            append(level)
            append("] [")
            append(category)
            append("] ")
            append(message)
            throwable?.let {
                append('\n')
                append(Log.getStackTraceString(it))
            }
            append('\n')
        }
        // Logcat gets the line before the file step, so it appears even when the file is
        // unavailable or the write fails.
        if (level == "ERROR") Log.e(TAG, line) else Log.i(TAG, line)
        synchronized(lock) {
            val file = logFileOrNull() ?: return
            runCatching {
                // Rotate the log once it reaches the size limit.
                if (file.length() >= MAX_BYTES) {
                    val previous = File(file.parentFile, "alpha-diagnostic-previous.log")
                    previous.delete()
                    file.renameTo(previous)
                }
                // The header line opens each new file, so every log segment names the package,
                // version and device.
                if (!file.exists()) file.writeText("$header\n")
                file.appendText(line)
            }.onFailure { Log.e(TAG, "unable to write diagnostic log", it) }
        }
    }

    private fun logFile(): File = logFileOrNull()
        ?: throw IllegalArgumentException("AlphaDiagnostics is not initialized")

    private fun logFileOrNull(): File? = directory?.let { File(it, "alpha-diagnostic.log") }
}
