package unnamed

/**
 * Delegates to another [AnimatedModifierProvider].
 */
class DelegatingAnimatedModifierProvider(
    private val delegate: AnimatedModifierProvider
) : AnimatedModifierProvider by delegate, Subscribable {


}
