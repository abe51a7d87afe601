/*
 * Serializable competition whose required area field is decoded as a nested AreaSchema object.
 */
package com.nornera.mobile.kmm.feature.search.sportfeeds.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CompetitionSchema(
    val uuid: String,
    val name: String,
    val area: AreaSchema,
)
