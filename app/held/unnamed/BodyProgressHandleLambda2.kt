/*
 * Hands the request on wrapped with a download progress listener, if its attributes hold one.
 */
package unnamed

suspend fun InterceptContext.bodyProgressHandle(request: HttpRequestScope) {
    // If no listener is stored, the interceptor returns without calling proceedWith.
    val progressListener = request.call().request().attributes()
        .getOrNull(DownloadProgressListenerKey) ?: return

    proceedWith(
        attachProgressListener(request, progressListener),
    )
}
