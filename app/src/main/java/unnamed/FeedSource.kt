/*
 * Channel of elements that is also a coroutine scope and supplies a Retrofit Header.
 */
package unnamed

import retrofit2.http.Header

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

public interface FeedSource<E> : CoroutineScope, ReceiveChannel<E> {
  public fun getSource(): Header
}
