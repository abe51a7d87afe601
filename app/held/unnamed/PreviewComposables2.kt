/*
 * Holds three preview composables. Each is a private function object wrapped in a
 * ComposableLambda5 under a fixed key. Each object first checks its changed flags and the
 * composer's skipping state, then either emits content or calls skipToGroupEnd. The placeholder
 * draws a Divider. The loading indicator builds a padded, backgrounded spacer from insets applied
 * to the decorator it receives. The commentary title shows the commentary string in the theme font
 * and content color. Composition locals are read with consume inside their own replaceable groups.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.feature.sportsdata.ui.R

object PreviewComposables2 {
    /**
     * Each preview is registered with a fixed integer key and its function object, and false is
     * passed as given.
     */
    val placeholderPreview = ComposableLambda5(-290704977, PlaceholderPreview, false)
    val loadingIndicatorPreview = ComposableLambda5(-1273990426, LoadingIndicatorPreview, false)
    val commentaryTitlePreview = ComposableLambda5(275533970, CommentaryTitlePreview, false)

    private object PlaceholderPreview : TriFunction<ModifierDecorator, Composer, Int, Unit> {
        override fun apply(
            rememberComposableLambda: ModifierDecorator,
            composer: Composer,
            changed: Int
        ) {
            // Emits the divider unless the masked flags equal 16 and the composer is skipping;
            // only then is the group skipped.
            if (changed and 81 != 16 || !composer.skipping) {

                MatchEventsKt3.Divider(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }



    private object LoadingIndicatorPreview : TriFunction<ModifierDecorator, Composer, Int, Unit> {
        override fun apply(composer4: ModifierDecorator, composer: Composer, changed: Int) {
            // When the bits for composer4 are unset, this records 4 if the composer reports it
            // changed and 2 otherwise; for example, changed=0 with no change gives 2.
            val changed2 = if (changed and 14 == 0) {
                changed or if (composer.changed(composer4)) 4 else 2
            } else {
                changed
            }
            // With changed2=2, 2 and 91 is 2, not 18, so content is still emitted.
            if (changed2 and 91 != 18 || !composer.skipping) {

                val applyInsets = LayoutUtilsKt.applyInsets(Modifier, composer4)

                composer.startReplaceableGroup(1045258372)
                // Only itemSpacing is used from the spacing tokens, as padding in the modifier
                // chain.
                val spacing = composer.consume(LocalSpacing) as SpacingTokens
                composer.endReplaceableGroup()

                SpacerBox(
                    androidx.compose.foundation.layout.i.e(
                        withBackground(
                            withGraphicsLayerShape(
                                applyInsets,
                                symmetricPadding(0f, spacing.itemSpacing, 1)
                            )
                        ),
                        64
                    ),
                    composer
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    private object CommentaryTitlePreview : Function2<Composer, Int, Unit> {
        override fun invoke(composer2: Composer, changed: Int) {
            if (changed and 11 != 2 || !composer2.skipping) {
                val text = getString2(R.string.page_match_commentary, composer2)
                // The title is uppercased after lookup, so it shows in capitals whatever the
                // resource's casing.
                val upperCase = text.uppercase()
                composer2.startReplaceableGroup(1859588748)
                val source = (composer2.consume(AppTypography2.fontWeightProvider) as SourceProvider3).flow
                composer2.endReplaceableGroup()
                composer2.startReplaceableGroup(1225318091)
                val l = (composer2.consume(LocalColorScheme.themeActions) as ThemeActions).contentColor()
                composer2.endReplaceableGroup()
                LinkStyledText(
                    upperCase,
                    source,
                    androidx.compose.foundation.layout.g.h(
                        withBackground(Modifier),
                        0f,
                        18,
                        1
                    ),
                    l,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    true,
                    0f,
                    composer2,
                    0,
                    6,
                    3056
                )
            } else {
                composer2.skipToGroupEnd()
            }
        }
    }
}
