/*
 * Serializable pair of integer scores, one per team, with neither field optional.
 */
package com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketScore(
    val teamA: Int,
    val teamB: Int
)
