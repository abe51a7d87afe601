/*
 * Carries one set of predictions game settings as an immutable value that kotlinx.serialization
 * can decode.
 */
package com.nornera.mobile.kmm.core.config.model.game.predictions

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input that leaves a field out still decodes: inactive, empty
 * strings and lists, and PredictionsTabType.Eight.
 */
@Serializable
data class PredictionsGameConfig(
    val active: Boolean = false,
    val termsAndConditionUrl: String = "",
    val type: PredictionsTabType = PredictionsTabType.Eight,
    val teamImagesLight: String = "",
    val teamImagesDark: String = "",
    val onboardingImagesLight: List<String> = emptyList(),
    val onboardingImagesDark: List<String> = emptyList(),
    val prize: String = ""
)
