package com.nornera.mobile.kmm.core.config.model.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The remote config's rating widget: when a rating goes to the store, else to the survey form. */
@Serializable
@Parcelize
data class RatingWidgetConfig(
    val rating: Config,
    val survey: SurveyWidgetConfig.Config,
) : Parcelable {
    /** Ratings from [minStarsToLaunchStore] up open the store; below, [ratingValues] (1-based by stars) fill [ratingEntry]. */
    @Serializable
    @Parcelize
    data class Config(
        val minStarsToLaunchStore: Int,
        val ratingEntry: String,
        val ratingValues: List<String> = emptyList(),
    ) : Parcelable
}
