/*
 * Deletes the stored file of each submitted report, but only when the response has no error and
 * its body says success is true.
 */
package unnamed

import org.json.JSONException

class ValidReportsCallback(
    private val reports: List<ErrorReport>
) : ApiRequest.ReportResponseCallback {

    override fun onResponse(response: ReportResponse) {
        val validReports = reports
        // If success is missing or not a boolean, getBoolean throws JSONException; it is caught
        // here, so no files are deleted.
        try {
            if (response.error == null && response.body?.getBoolean("success") == true) {
                validReports.forEach {
                    ReportSubmitter.deleteReport(it.fileName)
                }
            }
        } catch (e: JSONException) {
        }
    }
}
