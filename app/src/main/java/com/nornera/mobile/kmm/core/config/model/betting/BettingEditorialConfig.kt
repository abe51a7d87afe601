package com.nornera.mobile.kmm.core.config.model.betting

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.serialization.Serializable

/** The remote config's betting editorial content: the editions it may be shown in. */
@Serializable
data class BettingEditorialConfig(
    val supportedEditions: List<Edition> = emptyList(),
)
