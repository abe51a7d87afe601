/*
 * Generic wrapper whose data field carries the payload, decoded with the serializer for T.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseResultSchema<T>(
    val data: T,
)
