/*
 * Suspending loader that turns an HttpRequest into a ResultBundle, with a separate dispose hook.
 */
package unnamed

interface PageLoader {
    suspend fun loadPage(request: HttpRequest): ResultBundle
    fun dispose()
}
