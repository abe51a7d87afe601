/*
 * An immutable bundle of interstitial settings: an overall open limit, an open frequency per page
 * type, and app-start interval, loading timeout and allowed countries. Being a data class, it has
 * value equality and copy.
 */
package unnamed

import kotlin.time.Duration

data class InterstitialConfig(
  val interstitialOpenLimit: Int,
  val matchPageInterstitialOpenFrequency: Int,
  val teamPageInterstitialOpenFrequency: Int,
  val competitionPageInterstitialOpenFrequency: Int,
  val articlePageInterstitialOpenFrequency: Int,
  val appStartInterstitialOpenInterval: Duration,
  val appStartInterstitialLoadingTimeout: Duration,
  val appStartInterstitialAllowedCountries: List<String>,
)
