/*
 * Serializable match score in which only total must appear in the decoded input.
 */
package com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketMatchScore(
    val total: SocketScore,
    val aggregate: SocketScore? = null,
    val penalty: SocketScore? = null
)
