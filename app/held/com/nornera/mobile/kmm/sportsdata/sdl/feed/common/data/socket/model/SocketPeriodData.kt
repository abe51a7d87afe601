/*
 * Serializable payload of a period socket event: its id, a nullable period and a status.
 */
package com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketPeriodData(
    val id: String,
    val period: SocketMatchPeriod?,
    val status: SocketMatchStatus
)
