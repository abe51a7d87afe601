/*
 * Joins the context's path segments into a slash-led path and passes X-RequestToken, with the
 * token stored for that path in tokenProvider.primary, to the context's c.e.
 */
package unnamed

class HeaderTokenInterceptorCoroutine(private val tokenProvider: TwoPartHolder, completion: ez3<Any?>?) : ccf(3, completion), TriFunction<ConfigBuilder, Any?, ez3<Any?>, Any?> {
    @JvmField
    var scope: ConfigBuilder? = null

    override fun apply(context: ConfigBuilder, content: Any?, continuation: ez3<Any?>): Any? {
        // Each call makes a fresh instance that carries the context, because invokeSuspend reads
        // scope with !! and would throw if it were unset.
        val next = HeaderTokenInterceptorCoroutine(tokenProvider, continuation)
        next.scope = context
        return next.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        zdd.b(result)
        val scope = this.scope
        val prefix = "/"; val path = ((scope!!.context as w78).a.h as Iterable<*>).joinToString("/");
        // The token map is keyed by the request path with a leading slash
        val url = buildString { if (!path.startsWith('/')) append(prefix); append(path);  }
        val token = tokenProvider.primary[url]
        (scope.context as w78).c.e("X-RequestToken", token)
        return Unit
    }
}
