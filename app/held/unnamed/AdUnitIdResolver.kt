/*
 * Picks the ad unit id for a trigger. It returns empty when autoplay is off and a fixed id when
 * not visible; otherwise it uses the remote-config id for that trigger type.
 */
package unnamed

class AdUnitIdResolver(
    private val config: MatchPlayerState,
    private val settings: RemoteConfig,
) : MessageFormatter {
    override fun format(triggerType: TriggerType): String = if (!config.isAutoplay) {
        ""
    } else if (!config.isVisible) {
        "ca-app-pub-3940256099942544/1033173712"
    } else {
        when (triggerType) {
            TriggerType.MEDIA -> settings.mediaAdUnitId
            TriggerType.CLIP_05 -> settings.clip05AdUnitId()
            TriggerType.CLIP_10 -> settings.clip10AdUnitId()
            TriggerType.CLIP_25 -> settings.clip25AdUnitId()
            TriggerType.CLIP_50 -> settings.clip50AdUnitId()
        }
    }
}
