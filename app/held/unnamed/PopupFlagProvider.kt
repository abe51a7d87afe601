/*
 * Decides whether a popup should be shown by combining a count from stateHolder with keyboard
 * visibility. The combined flow emits false while the IME is visible; otherwise it emits true for
 * a count of zero or once the configured thresholds are reached, and marks popupShown as a side
 * effect. incrementAppOpenCount bumps a counter kept in preferencesStore, and that stored counter
 * is what the threshold check compares.
 */
package unnamed

public class PopupFlagProvider(
    @JvmField public val preferences: RemoteConfig,
    stateHolder: StateHolder,
    textInputController: TextInputController,
    preferencesStore: PreferencesStore
) : DebugSettings {
    /**
     * Every read and write goes through preferencesStore under this key rather than a field of
     * this instance.
     */
    private var appOpenCounter: Int by preferencesStore.getObservable<Int>("AUTHENTICATION_POPUP_APP_OPEN_COUNTER")

    /**
     * Set to true whenever an emission of shouldShowPopupFlow is true; nothing in this class sets
     * it back to false.
     */
    @JvmField
    public var popupShown: Boolean = false

    @JvmField
    public val shouldShowPopupFlow: CombinedFlowEmitter<Boolean> = CombinedFlowEmitter(
        stateHolder.getState(),
        textInputController.getImeVisibleFlow()
    ) { appOpenCount: Int, imeVisible: Boolean ->
        if (imeVisible) {
            false
        } else {
            val z = appOpenCount == 0 || isAppOpenThresholdReached(appOpenCount)
            if (z) popupShown = true
            z
        }
    }

    public override fun getShouldShowPopup(): SuspendingEmitter<Boolean> {
        return this.shouldShowPopupFlow
    }

    public override fun isPopupShown(): Boolean {
        return this.popupShown
    }

    public override fun incrementAppOpenCount() {
        appOpenCounter++
    }

    private fun isAppOpenThresholdReached(appOpenCount: Int): Boolean {
        val list = this.preferences.appOpenThresholds
        val appOpenThresholds = when {
            // An empty configured list is treated as no configuration, which leaves reached false.
            list.isEmpty() -> null
            else -> list
        }
        var reached = false
        when {
            appOpenThresholds != null -> {
                // Example: thresholds [3, 5] with appOpenCount 3 sum to 3 + 5 + 5 = 13, so the
                // check passes once the stored counter reaches 13.
                var threshold = 0
                // Counts past the end of the configured list reuse its last entry
                for (index in 0 until appOpenCount) {
                    threshold += if (index in 0 until appOpenThresholds.size) {
                        appOpenThresholds[index]
                    } else {
                        appOpenThresholds.last()
                    }
                }
                // Compares the stored appOpenCounter, not the appOpenCount argument, against the
                // summed threshold.
                reached = appOpenCounter >= threshold
            }
        }
        return reached
    }
}
