package com.nornera.mobile.kmm.core.config.model.feedback

import kotlinx.serialization.Serializable

/** The remote config's survey widget: its version and where the survey form lives. */
@Serializable
data class SurveyWidgetConfig(
    val version: Int,
    val survey: Config,
) {
    /** The form's address and the query entries naming the platform and the app version. */
    @Serializable
    data class Config(
        val baseUrl: String,
        val versionEntry: String,
        val platformString: String,
        val platformEntry: String? = null,
    )
}
