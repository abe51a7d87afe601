package unnamed

/** A property reference, which maps to the [MatchPlayerState.shouldUseProductionEnvironmentForAds] property. */
public class ProductionAdsEnvironmentProperty(
    private val receiver: MatchPlayerState
) {
    /**
     * Get the current value from the receiver.
     */
    public fun getValue(): Boolean {
        // No copy is held here, so reads and writes go straight to the receiver and other holders
        // see the change.
        return this.receiver.shouldUseProductionEnvironmentForAds
    }

    /**
     * Update the value of the receiver.
     */
    public fun setValue(value: Boolean) {
        this.receiver.shouldUseProductionEnvironmentForAds = value
    }
}
