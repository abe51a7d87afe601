/*
 * Submits each valid report's data only when the response has no error and its JSON reports
 * success true; JSON parse failures are ignored.
 */
package unnamed

import org.json.JSONException

class ReportSendCallback(val validReports: List<ValidReport>) : ReportCallback {

    override fun onResponse(response: ReportResponse) {
        try {
            if (response.error == null && response.json?.getBoolean("success") == true) {
                validReports.forEach { ReportSubmitter.submit(it.data) }
            }
        } catch (e: JSONException) {
            // Ignore exception
        }
    }

}
