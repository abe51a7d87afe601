package unnamed

/**
 * Property reference to the debug use case's Boolean flag. Reads and writes cast the receiver, and
 * a set with a non-Boolean value throws.
 */
class ShouldUseFcApiDevEndpointProperty(debugUseCase: MatchPlayerDebugUseCase) : MutablePropertyReference0(
    debugUseCase,
    MatchPlayerDebugUseCase::class.java,
    "shouldUseFcApiDevEndpoint",
    "getShouldUseFcApiDevEndpoint()Z",
    0,
) {
    override fun get(): Any? = (receiver as MatchPlayerDebugUseCase).shouldUseFcApiDevEndpoint

    override fun set(value: Any?) {
        (receiver as MatchPlayerDebugUseCase).shouldUseFcApiDevEndpoint = value as Boolean
    }
}
