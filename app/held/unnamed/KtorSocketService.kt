/*
 * Keeps one socket session open, joins the LIVESCORE channel, and republishes decoded text frames
 * as SocketEvent values on eventChannel. connect opens the session and starts receiveFrames in the
 * given scope. When the receive loop fails, it clears the session and calls reconnect while active
 * is set. reconnect opens a new connection and asks the server to resend recent events through
 * syncChannel. stop clears active before closing, so the loop's final failure does not reconnect.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

class KtorSocketService(
    val connector: SocketConnector,
    val messageCodec: HeaderAndBody,
    val scope: CoroutineScope,
    val logger: Logger2,
    val errorReporter: ErrorReporter,
    val clock: StateHolder4,
) : SocketHandler {
    /**
     * Current connection, or null when disconnected; while it is non-null, connect returns
     * Ignored.
     */
    var session: ContentSectionBinder? = null
    /**
     * Job running receiveFrames for the current session, kept so stop can cancel it.
     */
    var connectionJob: Job? = null
    /**
     * Decides whether a failed receive loop reconnects; connect sets it and stop clears it.
     */
    var active = true

    override val eventChannel = MutableSharedFlow<SocketEvent>()

    override suspend fun connect(): SocketHandler.Result {
        try {
            active = true
            // active is set before this check, so a repeated connect still re-enables reconnects.
            if (session != null) return SocketHandler.Result.Ignored

            val freshSession = connector.connect()
            val incoming = freshSession.incoming
            // Stored only after connector.connect succeeds; if it throws, session stays null and a
            // later connect retries.
            session = freshSession

            logger.log("Socket connected successfully")
            // The channel is joined before the receive loop starts.
            freshSession.sendItem(WebSocketFrame.Text("""{"action":"JoinChannel","channel":"LIVESCORE"}"""))
            connectionJob = scope.launch { receiveFrames(freshSession) }

            return SocketHandler.Result.Success
        } catch (e: Exception) {
            errorReporter.onError(FcNonFatalException(NonFatalErrorType.SocketConnectionError, cause = e), true)
            return SocketHandler.Result.Failure
        }
    }

    suspend fun receiveFrames(session: ContentSectionBinder) {
        try {
            while (session.isActive) {
                when (val frame = session.incoming.receive()) {
                    is WebSocketFrame.Text -> {
                        val text = frame.extractText()
                        val event = try {
                            // The serializer is nullable, so a JSON null gives a null event, which
                            // is not emitted.
                            messageCodec.header.json.decodeValue(SocketEvent.serializer().nullable, text)
                        } catch (e: SerializationException) {
                            // Text that fails to decode but mentions correlationId goes to the
                            // body decoder; its result is discarded and nothing is emitted.
                            if (text.contains("correlationId")) {
                                messageCodec.body.decodeBody(text)
                            }
                            null
                        }

                        logger.log("Received message: $event")
                        event?.let { eventChannel.emit(it) }
                    }

                    else -> {
                        logger.log("Ignoring non-text frame")
                    }
                }
            }
        } catch (e: Exception) {
            logger.log("Connection lost, reconnecting...")
            // Clears the field, not the parameter, so the connect inside reconnect is not Ignored.
            this@KtorSocketService.session = null
            if (active) reconnect()
        }
    }

    suspend fun reconnect() {
        // Resynchronise from one minute before now after reconnecting
        val sinceInstant = Instant.fromEpochMilliseconds(clock.now().epochMillis - 60000).toString()
        connect()
        syncChannel(IsoDate(sinceInstant))
    }

    override suspend fun syncChannel(sinceDate: IsoDate) {
        val now = clock.now().toInstant()
        val maxAge = 5.minutes
        val overlap = 4.minutes + 40.seconds // (5m - 20s)
        val sinceInstant = sinceDate.toInstantOrNull() ?: Instant.DISTANT_PAST

        // With maxAge 5m: a sinceDate 2 minutes old is sent as given, while one 10 minutes old or
        // unparseable (DISTANT_PAST) becomes now minus 4m40s.
        val safeDate = if (sinceInstant > now - maxAge) sinceDate.value else now.minus(overlap).toString()
        val syncEcho = """{"action":"SyncChannel", "channel":"LIVESCORE","sinceDate":"$safeDate"}"""

        logger.log("Sending sync echo: $syncEcho")
        // Sends nothing when there is no session, for example after a failed reconnect.
        session?.sendItem(WebSocketFrame.Text(syncEcho))
    }

    override fun stop() {
        // stop cannot suspend, so the shutdown runs in scope; active is cleared before close and
        // cancel so the loop's exit does not reconnect.
        scope.launch {
            active = false
            session?.close()
            connectionJob?.cancelAndJoin()
            session = null
        }
    }
}
