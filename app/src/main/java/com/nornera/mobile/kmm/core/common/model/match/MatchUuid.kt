/*
 * Wraps a match identifier string as a serializable CommonUuid implementation.
 */
package com.nornera.mobile.kmm.core.common.model.match

import kotlinx.serialization.Serializable
import unnamed.CommonUuid

@Serializable
data class MatchUuid(
    override val value: String
) : CommonUuid
