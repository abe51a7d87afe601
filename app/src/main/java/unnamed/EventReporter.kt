package unnamed

/** Reports the stages of an ad's life per placement type (DefaultAdViewFactory's eventLogger). */
interface EventReporter {
    enum class Stage { AdRequestStart, AdLoaded, AdImpression, AdFailedToLoad }

    fun report(stage: Stage, adType: AdType2)
}
