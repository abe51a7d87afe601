/*
 * Serializable team reference holding only a string id that must be present when decoding.
 */
package com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketTeam(
    val id: String
)
