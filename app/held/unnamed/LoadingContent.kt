/*
 * Composable body for the loading page state. Unless the composer can skip, it reads the app
 * colors and passes SpacerBox a modifier built from the decorated base. That modifier adds a
 * background of colors.backgroundColor() in DefaultShapes.standard, then applies layout.i.d with
 * 1.0f and layout.i.e with 24.
 */
package unnamed

import androidx.compose.runtime.Composer
public class LoadingContent : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun apply(decorator: ModifierDecorator, composer: Composer, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(decorator)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = decorateModifier(androidx.compose.ui.e.a.b, decorator)
            // The colors read sits in its own replace group, so the start and end calls must stay
            // paired around consume.
            composer.startReplaceGroup(1225318091)
            val colors = composer.consume(AppLocals.colors) as AppColors
            composer.endReplaceGroup()
            InlineUtils.SpacerBox(
                androidx.compose.foundation.layout.i.e(
                    androidx.compose.foundation.layout.i.d(
                        androidx.compose.foundation.a.b(modifier, colors.backgroundColor(), DefaultShapes.standard),
                        1.0f
                    ),
                    24
                ),
                composer
            )
        }
    }

    public companion object {
        @JvmField
        public val instance: LoadingContent = LoadingContent()
    }
}
