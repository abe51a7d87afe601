package com.nornera.mobile.kmm.core.config.model.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The remote config's survey widget: its version and where the survey form lives. */
@Serializable
@Parcelize
data class SurveyWidgetConfig(
    val version: Int,
    val survey: Config,
) : Parcelable {
    /** The form's address and the query entries naming the platform and the app version. */
    @Serializable
    @Parcelize
    data class Config(
        val baseUrl: String,
        val versionEntry: String,
        val platformString: String,
        val platformEntry: String? = null,
    ) : Parcelable
}
