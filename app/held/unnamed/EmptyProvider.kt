/*
 * Provides an all-null ad config and no ad type, whatever stickyAd is.
 */
package unnamed

class EmptyProvider : Config2 {
  override fun getConfig(stickyAd: Boolean): AdConfig = AdConfig(null, null, null)

  override fun getAdType(): AdType? = null
}
