/*
 * A PhasedPipeline over HttpRequestScope with phases Before, State and After, passed in that
 * order. isEnabled reports the constructor's install flag.
 */
package unnamed

class NavPhases(
    install: Boolean,
) : PhasedPipeline<HttpRequestScope, Unit>(beforeTransform, statePhase, afterPhase) {
    private val isInstalled = install

    override val isEnabled: Boolean
        get() = isInstalled

    public companion object {
        public val beforeTransform: Phase =
            Phase("Before")

        public val statePhase: Phase = Phase("State")

        public val afterPhase: Phase = Phase("After")
    }
}
