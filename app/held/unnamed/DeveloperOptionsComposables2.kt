/*
 * Holds one composable lambda that draws a screen title showing the developer options string. It
 * skips recomposition when its inputs are unchanged and the composer allows skipping.
 */
package unnamed

import com.nornera.mobile.android.feature.more.R

object DeveloperOptionsComposables2 {
    val developerOptionsContent = ComposableLambdaHolder(-504745893, DeveloperOptionsContent, false)

    object DeveloperOptionsContent : (ComposeContext, Int) -> Unit {
        override fun invoke(composer: ComposeContext, changed: Int) {
            // Nothing changed and the composer allows skipping: keep the previous content.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the title text is given, resolved through the composer; the remaining
                // arguments are null or false.
                ScreenTitle.render(
                    StringResources.get(R.string.developerOptions, composer),
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    62,
                )
            }
        }
    }

}
