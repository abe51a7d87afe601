/*
 * Wraps one PageLoader's shouldShowAds flag as a mutable property reference whose get and set go
 * through the bound receiver.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ShouldShowAdsProperty(pageLoader: PageLoader) : MutablePropertyReference0Impl(
    pageLoader, PageLoader::class.java, "shouldShowAds", "getShouldShowAds()Z", 0
) {

    override fun get(): Any? {
        return (receiver as PageLoader).shouldShowAds
    }

    /**
     * The cast throws on a null or non-Boolean value.
     */
    override fun set(value: Any?) {
        (receiver as PageLoader).shouldShowAds = value as Boolean
    }
}
