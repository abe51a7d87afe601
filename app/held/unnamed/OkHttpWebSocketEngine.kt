/*
 * Opens WebSocket connections through OkHttp and exposes each one as a session backed by a
 * channel. The listener pushes every incoming text or binary frame into that channel. It completes
 * openResult on open, on closing and on failure, so open resumes in all three cases. A close or
 * failure then shows up as the channel being closed, with an exception where one applies. Once
 * open resumes, the channel's undelivered handler is set to close the socket with code 1001. The
 * returned connection reads from the channel and closes the socket with code 1000.
 */
package unnamed

import com.apollographql.apollo3.exception.ApolloWebSocketClosedException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A [WebSocketEngine] implementation that uses the OkHttp library.
 */
class OkHttpWebSocketEngine() : WebSocketEngine {
  val webSocketFactory: WebSocket.Factory = OkHttpClient()

  override suspend fun open(url: String, headers: List<HttpHeader>): SocketSession {
    // Unbounded buffer for incoming messages
    val offThreadChannel = UndeliveredElementChannel<String>(createChannel<String>(Int.MAX_VALUE))

    val openResult = createDeferred<Unit>()
    val request = Request.Builder().url(url).headers(HeaderConverter.toHeaders(headers)).build()
    val listener = ChannelWebSocketListener(openResult = openResult, channel = offThreadChannel)
    val socket = webSocketFactory.newWebSocket(request, listener)

    // This also resumes on failure, so a failed connection still yields a session whose channel is
    // closed with the error.
    openResult.await()

    offThreadChannel.setUndeliveredHandler(CloseSocketOnCancel(socket))

    return WebSocketConnection(offThreadChannel, socket)
  }

  class ChannelWebSocketListener(
    private val openResult: DeferredImpl<Unit>,
    private val channel: UndeliveredElementChannel<String>,
  ) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
      openResult.complete(Unit)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
      channel.trySend(bytes.x(), )
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
      channel.trySend(text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      openResult.complete(Unit)

      val exception = ApolloWebSocketClosedException("WebSocket Closed code='$code' reason='$reason'", null)
      channel.close(exception)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
      channel.close(null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
      openResult.complete(Unit)

      channel.close(t)
    }
  }

  class WebSocketConnection(
    private val channel: UndeliveredElementChannel<String>,
    private val socket: WebSocket,
  ) : SocketSession {
    override fun send(string: String) {
      // OkHttp returns false when the message cannot be queued, for example when the socket is
      // closing or its outgoing buffer is full. The session then ends its channel without an
      // error.
      val ok = socket.send(string)
      if (!ok) {
        channel.close(null)
      }
    }

    override fun send(data: ByteString) {
      val ok = socket.send(data)
      if (!ok) {
        channel.close(null)
      }
    }

    override suspend fun receive(): String {
      return channel.delegate.receive()
    }

    override fun close() {
      // This initiates a 'normal close'
      socket.close(1000, null)
    }
  }

  class CloseSocketOnCancel(
    private val socket: WebSocket,
  ) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
      // 1001 is the standard going-away close code, sent here when the channel reports an
      // undelivered element.
      socket.close(1001, null)
    }
  }
}
