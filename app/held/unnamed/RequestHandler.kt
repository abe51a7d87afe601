/*
 * Single-method contract for handling an MPushRequest, given device info, a sender type and a
 * request context.
 */
package unnamed

interface RequestHandler {
    fun handle(
        deviceInfo: Map<*, *>,
        request: MPushRequest,
        senderType: Sender.Type,
        context: RequestContext,
    ): Any?
}
