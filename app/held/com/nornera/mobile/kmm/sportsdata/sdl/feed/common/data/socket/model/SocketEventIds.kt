/*
 * Reads the id from any socket event's payload, whichever event kind it is.
 */
package com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model

fun getEventId(event: SocketEvent): String = when (event) {
    is SocketEvent.MatchGoal -> event.data.id
    is SocketEvent.MatchGoalCancelled -> event.data.id
    is SocketEvent.MatchPeriod -> event.data.id
}
