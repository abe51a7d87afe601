/*
 * A pipeline over Any subjects with a ConfigBuilder context, built from five named phases given in
 * the order Before, State, Transform, Render, Send.
 */
package unnamed

public class PhasePipeline(
    val enabled: Boolean
) : PhasedPipeline<Any, ConfigBuilder>(
    beforePhase,
    statePhase,
    transformPhase,
    renderPhase,
    sendPhase
) {
    public companion object {
        public val beforePhase = Phase("Before")

        public val statePhase = Phase("State")

        public val transformPhase = Phase("Transform")

        public val renderPhase = Phase("Render")

        public val sendPhase = Phase("Send")
    }

    /**
     * Enablement is fixed by the constructor flag.
     */
    override fun isEnabled(): Boolean = enabled
}
