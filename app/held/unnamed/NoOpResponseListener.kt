package unnamed

/**
 * Used where a ReportCallback is required but the response has no effect.
 */
internal class NoOpResponseListener : ReportCallback {
    override fun onResponse(response: ReportResponse) {
        // Intentionally ignores the response.
    }
}
