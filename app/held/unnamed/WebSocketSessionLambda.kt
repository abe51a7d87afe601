package unnamed

// Sets [protocol] on the session's headers, then runs [block] on the session.
class WebSocketSessionLambda(
    val protocol: String,
    val block: (ConfigBuilder) -> Unit,
) : (ConfigBuilder) -> Unit {
    override fun invoke(session: ConfigBuilder) {
        // The protocol is set before block runs, so block already sees it.
        WebSocketHeaders.setProtocol(session.headers, protocol)
        block.invoke(session)
    }
}
