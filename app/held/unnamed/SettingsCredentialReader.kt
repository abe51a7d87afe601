/*
 * Builds four ad credential values from settings, and each one pairs a setting with its own
 * fallback. The primary and tertiary getters return BottomBanner, and the secondary and quaternary
 * getters return PageTypeList.
 */
package unnamed

class SettingsCredentialReader(
  val settings: RemoteConfig,
) {

    /**
     * Each call reads the settings properties again, because this class stores nothing itself.
     */
    fun getPrimaryCredentials(): AdType2.BottomBanner {
        return AdType2.BottomBanner(
            primaryConfig = settings.stringOrEmptyCache,
            primaryFallback = settings.primaryFallback
        )
    }

    fun getSecondaryCredentials() : AdType2.PageTypeList {
        return AdType2.PageTypeList(
            primaryConfig = settings.stringOrEmptyDispatcher,
            primaryFallback = settings.secondaryFallback
        )
    }

    fun getTertiaryCredentials() : AdType2.BottomBanner {
        return AdType2.BottomBanner(
            primaryConfig = settings.stringOrEmptyResolver,
            primaryFallback = settings.tertiaryFallback
        )
    }

    fun getQuaternaryCredentials() : AdType2.PageTypeList {
        return AdType2.PageTypeList(
            primaryConfig = settings.stringOrEmptySelector,
            primaryFallback = settings.quaternaryFallback
        )
    }
}
