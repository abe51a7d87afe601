/*
 * Ignores its input and always returns a new SlideScope(0, 0).
 */
package unnamed

object ZeroValueMapper : LambdaImpl(1), (SlideScope) -> SlideScope {
    override fun invoke(value: SlideScope): SlideScope = SlideScope(0, 0)
}
