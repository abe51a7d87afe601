/*
 * Holds interstitial settings as a serializable value: one overall open limit, four per-page open
 * frequencies, and the app-start interval, timeout and allowed countries.
 */
package com.nornera.mobile.kmm.core.config.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the eight keys is missing.
 */
@Serializable
data class InterstitialConfigSchema(
    val interstitialOpenLimit: Int,
    val matchPageInterstitialOpenFrequency: Int,
    val articlePageInterstitialOpenFrequency: Int,
    val teamPageInterstitialOpenFrequency: Int,
    val competitionPageInterstitialOpenFrequency: Int,
    val appStartInterstitialOpenIntervalInMinutes: Int,
    val appStartInterstitialLoadingTimeoutInSeconds: Int,
    val appStartInterstitialAllowedCountries: List<String>,
)
