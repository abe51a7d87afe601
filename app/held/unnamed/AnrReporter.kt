/*
 * Saves a JSON report when this app's own process is listed as not responding. checkForAnr asks
 * the ActivityManager for processes in an error state and keeps only entries with this app's uid.
 * For each one it turns the main thread's frames into a JSON array string and skips it if that
 * string matches the last report. Otherwise the first reportable frame triggers a report, which is
 * written through ReportSubmitter.writeFile only if isValid passes.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrReporter {
    /**
     * myUid is this app's uid, used to ignore error entries that belong to other processes.
     */
    val uid = android.os.Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Only back-to-back duplicates are suppressed: stacks A, B, A give three reports.
     */
    var lastReportedStack = ""
    val logger = AnrMonitor()

    fun checkForAnr(manager: ActivityManager) {
        // processesInErrorState can be null when no process is in an error state, hence the check.
        val processes = manager.processesInErrorState
        if (processes != null) {
            for (process in processes) {
                // condition 2: the process is not responding
                if (process.condition == 2 && process.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    val jsonArray: JSONArray = JSONArray()
                    for (trace in stackTrace) {
                        jsonArray.put(trace.toString())
                    }

                    val stackLog: String = jsonArray.toString()
                    if (stackLog == lastReportedStack) {
                        continue
                    }

                    // The frames scanned below come from this second read, while the report stores
                    // stackLog from the first read.
                    val currentStackTrace = mainThread.getStackTrace()
                    if (currentStackTrace == null) {
                        continue
                    }
                    for (element in currentStackTrace) {
                        // The first frame accepted by isReportableFrame triggers the report,
                        // unless it is a click, item-click or touch method in those
                        // com.facebook.appevents packages, in which case the scan moves on to the
                        // next frame.
                        if (ReportSubmitter.isReportableFrame(element)) {
                            if (element.getClassName()
                                    .startsWith("com.facebook.appevents.codeless") || element.getClassName()
                                    .startsWith("com.facebook.appevents.suggestedevents")
                            ) {
                                if (element.getMethodName().startsWith("onClick") || element
                                        .getMethodName().startsWith("onItemClick") || element
                                        .getMethodName().startsWith("onTouch")
                                ) {
                                    continue
                                }
                            }
                            // This is set before isValid is checked, so an invalid report still
                            // suppresses the same stack next time.
                            lastReportedStack = stackLog
                            val message = process.shortMsg

                            val report = ValidReport()

                            report.type = ValidReport.Type.AnrReport

                            val context: Context = AppContextHolder.getContext()
                            val packageName: String = context.getPackageName()
                            var versionName: String? = null
                            try {
                                val pi = context.getPackageManager()
                                    .getPackageInfo(packageName, 0 /* flags */
                                    )
                                // versionName stays null when the package lookup throws
                                // NameNotFoundException.
                                versionName = pi?.versionName
                            } catch (e: PackageManager.NameNotFoundException) {
                                versionName = null
                            }

                            report.appVersion = versionName

                            report.cause = message
                            report.stackTrace = stackLog
                            // The timestamp is in seconds: 12,345,678 ms gives 12345 and the file
                            // anr_log_12345.json.
                            val timestamp = System.currentTimeMillis() / 1000
                            report.timestamp = timestamp
                            report.filename = "anr_log_$timestamp.json"

                            if (report.isValid()) {
                                ReportSubmitter.writeFile(report.filename, report.toString())
                            }
                            // A process entry produces at most one report, and none if no frame
                            // qualifies.
                            break
                        }
                    }
                }
            }
        }

    }
}
