/*
 * A composable body that draws nothing; it only skips to its group end when the flags match and
 * the composer reports that it can skip.
 */
package unnamed

import androidx.compose.runtime.Composer
public object ThemeContentInvoker : TriFunction<ModifierFactory, Composer, Int, Unit> {
    override fun apply(modifierFactory: ModifierFactory, composer: Composer, i: Int) {
        if ((i and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        }
    }
}
