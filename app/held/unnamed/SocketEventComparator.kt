/*
 * Orders socket events by their isoDate values, compared through CompareUtils.compareValues.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketEvent

class SocketEventComparator<T> : Comparator<SocketEvent> {
    override fun compare(first: SocketEvent, second: SocketEvent) =
        CompareUtils.compareValues(first.isoDate, second.isoDate)
}
