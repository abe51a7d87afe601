/*
 * Reflective property reference for shouldEnableWebViewDebugging on the wrapped MatchPlayerState.
 * Because set casts its value to Boolean, a null or any other type throws.
 */
package unnamed

class ShouldEnableWebViewDebuggingProperty(receiver: MatchPlayerState) : ReflectiveValueReference(
    receiver,
    MatchPlayerState::class.java, "shouldEnableWebViewDebugging", "getShouldEnableWebViewDebugging()Z", 0
) {
    override fun get(): Any =
        (receiver as MatchPlayerState).shouldEnableWebViewDebugging

    override fun set(value: Any?) {
        (receiver as MatchPlayerState).shouldEnableWebViewDebugging = value as Boolean
    }
}
