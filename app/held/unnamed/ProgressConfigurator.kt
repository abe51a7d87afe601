/*
 * Configures a 1332 ms keyframe spec: value 0 at the start with initial easing, and 290 at 666 ms.
 */
package unnamed

private object ProgressConfigurator : (KeyframeSpec.Config) -> Unit {
    override fun invoke(config: KeyframeSpec.Config) {
        config.durationMillis = 1332
        config.at(0, 0f).easing = ProgressEasing.initial
        config.at(666, 290f)
    }
}
