/*
 * Adapts a three-argument content function into a composable lambda that passes the stored padding
 * and the composer, with 0 as the changed flags.
 */
package unnamed

class ComposableContentLambda3(
  private val modifier: Padding,
  private val content: TriFunction<Padding, Composer, Int, Unit>,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed: let the composer skip this group
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      this.content.apply(this.modifier, composer, 0)
    }
  }
}
