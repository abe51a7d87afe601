/*
 * Reacts to an enabled signal by installing a process-wide uncaught-exception handler and, when
 * n.b accepts CrashShield, turning stored report files into upload requests. Under
 * CrashHandler.lock it first calls CrashHandler.sendStoredReports when GPUSamplerUtils allows it,
 * then wraps the current default handler in a CrashHandler and keeps it in CrashHandler.instance.
 * Each valid report file becomes one request to the application's instruments path, with its own
 * ReportCallback. The requests are collected into a MediaLoader and run together on the SDK
 * executor.
 */
package unnamed

import com.facebook.internal.n
import com.facebook.internal.n0
import com.facebook.internal.o0
import java.io.File
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class CrashShieldEnabledListener : n.a {
    override fun d(enabled: Boolean) {
        // A false argument does nothing, so disabling never removes a handler that is already
        // installed.
        if (enabled) {
            // Doing the null check and the install under one lock means two concurrent enable
            // calls here cannot both install a handler.
            synchronized(CrashHandler.lock) {
                if (GPUSamplerUtils.isEnabled()) {
                    CrashHandler.sendStoredReports()
                }
                if (CrashHandler.instance == null) {
                    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                    // The previous default handler, which may be null, is handed to the new
                    // handler.
                    val handler = CrashHandler(defaultHandler)
                    CrashHandler.instance = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            if (n.b(n.b.CrashShield)) {
                ClassNameUtil.enabled = true
                if (GPUSamplerUtils.isEnabled() &&
                    !n0.A()
                ) {
                    val crashReportPath = ReportSubmitter.getReportDirectory()
                    // A missing directory and a null result from listFiles, as on an I/O error,
                    // both give an empty array, so the loop has nothing to do.
                    val files: Array<File> = if (crashReportPath == null) {
                        arrayOf()
                    } else {
                        crashReportPath.listFiles(CrashFileFilter()) ?: arrayOf()
                    }
                    val validReports = ArrayList<UiEvent>()
                    for (file in files) {
                        val crashReport = ValidReport.Factory.create(file)
                        // Invalid reports are skipped and never queued.
                        if (!crashReport.isValid()) {
                            continue
                        }
                        var requestObj: JSONObject
                        // If building the JSON throws, only this file's request is dropped and the
                        // loop moves on to the next file.
                        try {
                            requestObj = JSONObject()
                            requestObj.put(
                                "crash_shield",
                                crashReport.toString(),
                            )
                            // For example, with application id 123 the request goes to
                            // 123/instruments.
                            val requestObj2 = UiEvent.Companion.newRequest(
                                null,
                                java.lang.String.format(
                                    "%s/instruments",
                                    FacebookSdk.getApplicationId(),
                                ),
                                requestObj,
                                ReportCallback(crashReport),
                            )
                            validReports.add(requestObj2)
                        } catch (e: JSONException) {
                        }
                    }
                    // Nothing is built or executed when every file was invalid or failed.
                    if (!validReports.isEmpty()) {
                        val reporter = MediaLoader(validReports)
                        o0.c(reporter)
                        // The batch runs on the SDK executor rather than on the calling thread,
                        // with no task arguments.
                        ReportTask(reporter).executeOnExecutor(
                            FacebookSdk.getExecutor(),
                            *arrayOfNulls<Void>(0),
                        )
                    }
                }
                val set: MutableSet<*> = ObjectSets.all
            }
            if (n.b(n.b.ThreadCheck)) {
                val threadCheckState = ThreadCheckHandler.state
            }
        }
    }
}
