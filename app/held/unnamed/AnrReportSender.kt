/*
 * Lists ANR report files in the reports directory, keeps the valid ones sorted newest first, and
 * submits at most five under "anr_reports". The callback gets the whole sorted list, not only the
 * five that were sent.
 */
package unnamed

import com.facebook.internal.n0
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray

object AnrReportSender {
    @JvmField
    val reportSent = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        // When this check is true, no files are read and nothing is sent.
        if (n0.A()) {
            return
        }

        val reportDir: File? = ReportSubmitter.getReportsDir()
        // A missing directory gives an empty list, so an empty array is still sent.
        val reportFiles =
            (reportDir?.listFiles(AnrReportFileFilter()) ?: arrayOf()).map {
                ValidReport.fromFile(it)
            }.filter { validReport ->
                validReport.isValid()
            }.sortedWith { o1, o2 ->
                o2.timestamp.compareTo(o1.timestamp)
            }

        val innerReportsArray = JSONArray()
        // With eight valid reports, only indices 0 to 4 are sent, which are the five newest by
        // timestamp.
        for (i in 0 until min(reportFiles.size, 5)) {
            innerReportsArray.put(reportFiles[i])
        }
        ReportSubmitter.sendReports(
            "anr_reports",
            innerReportsArray,
            ReportSendCallback(reportFiles),
        )
    }
}
