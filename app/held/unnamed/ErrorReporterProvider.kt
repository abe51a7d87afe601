/*
 * Each get call asks errorHandlerProvider for a handler and wraps it in a new
 * ErrorHandlingInterceptor.
 */
package unnamed

class ErrorReporterProvider(
    val module: AppContextHolder,
    val errorHandlerProvider: Provider<ResultCallback2>
) : Provider<ErrorHandlingInterceptor> {
    override fun get(): ErrorHandlingInterceptor {
        val errorHandler = errorHandlerProvider.get()
        return ErrorHandlingInterceptor(errorHandler)
    }
}
