/*
 * Maps each Edition to its own predictions game settings.
 */
package com.nornera.mobile.kmm.core.config.model.game.predictions

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.serialization.Serializable

/**
 * An absent editions field decodes to an empty map.
 */
@Serializable
data class PredictionsGameConfigWrapper(
    val editions: Map<Edition, PredictionsGameConfig> = emptyMap()
)
