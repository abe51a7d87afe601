/*
 * Runs the socket transport in a scope and closes the transport's closeable afterwards. create
 * stores the scope in value. At label 0, invokeSuspend takes the closeable, moves it into value,
 * sets label 1 and calls runInScope. On resume it reads the closeable back and rethrows any
 * carried failure. Both paths then close the resource, keeping the earlier failure and adding the
 * close error to it as suppressed.
 */
package unnamed

import java.io.Closeable

@DebugMetadata(c = "com.apollographql.apollo3.network.ws.WebSocketNetworkTransport\$1", f = "WebSocketNetworkTransport.kt", l = [98], m = "invokeSuspend")
class WebSocketTransportStarter(
    @JvmField val transport: SocketTransport,
    completion: Continuation<in WebSocketTransportStarter>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    // Holds the coroutine scope before the first suspension and the closeable afterwards.
    @JvmField
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = WebSocketTransportStarter(transport, completion as Continuation<in WebSocketTransportStarter>)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope; create stores it in value for the first run.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as WebSocketTransportStarter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        val resource: Closeable?
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = value as CoroutineScope
                val transport = this.transport
                resource = transport.closeable
                try {
                    // The scope is no longer needed after this point, but branch 1 must still find
                    // the resource to close it, so it replaces the scope in value.
                    value = resource
                    label = 1
                    // If runInScope finishes without suspending, control falls straight through to
                    // the close step below.
                    if (SocketTransport.runInScope(transport, scope, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                // A null closeable here means the close step is skipped.
                resource = value as Closeable?
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The resource is closed whether or not the run failed; the first failure wins.
        if (resource != null) {
            try {
                resource.close()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    ThrowableUtils.addSuppressed(failure, e)
                }
            }
        }
        // This failure may come from runInScope, from the resumed result, or from close alone; if
        // there is none, the body finishes with Unit.
        if (failure != null) {
            throw failure
        }
        return Unit
    }
}
