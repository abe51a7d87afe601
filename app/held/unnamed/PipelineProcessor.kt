/*
 * A phased pipeline over response containers and client calls with five phases in fixed order,
 * Receive through After, whose isIncluded reports the enabled flag.
 */
package unnamed

class PipelineProcessor(
    val enabled: Boolean,
) : PhasedPipeline<ResponseContainer, ClientCall>(
    arrayOf(
        RECEIVE,
        PARSE,
        TRANSFORM,
        STATE,
        AFTER,
    ),
) {
    companion object {
        val RECEIVE = Phase("Receive")
        val PARSE = Phase("Parse")
        val TRANSFORM = Phase("Transform")
        val STATE = Phase("State")
        val AFTER = Phase("After")
    }

    override fun isIncluded(): Boolean = enabled
}
