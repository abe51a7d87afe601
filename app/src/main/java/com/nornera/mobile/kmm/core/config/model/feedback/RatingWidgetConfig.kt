package com.nornera.mobile.kmm.core.config.model.feedback

import kotlinx.serialization.Serializable

/** The remote config's rating widget: when a rating goes to the store, else to the survey form. */
@Serializable
data class RatingWidgetConfig(
    val rating: Config,
    val survey: SurveyWidgetConfig.Config,
) {
    /** Ratings from [minStarsToLaunchStore] up open the store; below, [ratingValues] (1-based by stars) fill [ratingEntry]. */
    @Serializable
    data class Config(
        val minStarsToLaunchStore: Int,
        val ratingEntry: String,
        val ratingValues: List<String> = emptyList(),
    )
}
