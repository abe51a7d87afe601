/*
 * Response-pipeline interceptor that turns a ByteReadChannel body into text when the expected type
 * is String. invoke creates a fresh instance per call, holding the pipeline context and subject,
 * and runs step 0. label records the step across suspensions: 0 checks the types and starts
 * reading the channel, 1 resumes with the read packet, and 2 resumes after proceedWith. Any other
 * response passes through untouched.
 */
package unnamed

// Response interceptor that reads a channel body as text when a String is expected.
public class HttpPlainTextContinuation(public val plugin: HttpPlainTextPlugin, continuation2: Continuation2<in HttpPlainTextContinuation>) : SuspendLambda(3, continuation2), Function3<Any?, Any?, Any?, Any?> {

    public var label: Int = 0

    public var pipelineContext: PipelineContext? = null

    public var subject: Any? = null

    public override fun invokeSuspend(obj: Any): Any? {
        var result: Any? = obj
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val typeInfo: TypeInfo
        val context: PipelineContext
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                context = pipelineContext!!
                val container = subject as PipelineSubject
                typeInfo = container.typeInfo
                // Returning without proceedWith leaves the subject as it is for later
                // interceptors, for example when the expected type is not String.
                if (typeInfo.type != String::class) {
                    return Unit
                }
                val body = container.body
                if (body !is ByteReadChannel) {
                    return Unit
                }
                // The subject field is reused to hold typeInfo while the read is suspended; step 1
                // casts it back.
                pipelineContext = context
                subject = typeInfo
                label = 1
                // Long.MAX_VALUE removes the size limit, so the whole remaining body is read into
                // a single packet.
                val packet = body.readRemaining(Long.MAX_VALUE, this)
                if (packet === suspended) {
                    return suspended
                }
                result = packet
            }
            1 -> {
                typeInfo = subject as TypeInfo
                context = pipelineContext!!
                ResultUtils.throwOnFailure(result)
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached directly from step 0 when the read did not suspend, or from step 1 after
        // resuming.
        val packet = result as ByteReadPacket
        val call = context.context as HttpClientCall
        val text = plugin.read(call, packet)
        val response = PipelineSubject(typeInfo, text)
        // Clears both fields before the last suspension so that neither is held while later
        // interceptors run.
        pipelineContext = null
        subject = null
        label = 2
        if (context.proceedWith(response, this) === suspended) {
            return suspended
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val continuation = HttpPlainTextContinuation(plugin, p3 as Continuation2<in HttpPlainTextContinuation>)
        continuation.pipelineContext = p1 as PipelineContext
        continuation.subject = p2 as PipelineSubject
        return continuation.invokeSuspend(Unit)
    }
}
