/*
 * Four composable content objects each sit behind a FunctionKey1Wrapper with its own fixed key: a
 * divider, a spacer built from its scope, a favourites title row, and a card whose content is that
 * title row. Each render first tests its change flags, and if they match the skip pattern while
 * the composer is skipping, it calls skipGroup so the earlier output stays; otherwise it emits its
 * content. The card reaches the title row only through favouritesTitleLambda.
 */
package unnamed

import androidx.compose.ui.Modifier
import java.util.Locale
import androidx.compose.runtime.Composer

object ComposableLambdas {

    /**
     * Each wrapper gets a key distinct from the other three, and all four pass false as the third
     * argument.
     */
    @JvmField
    val dividerLambda: FunctionKey1Wrapper = FunctionKey1Wrapper(-1064778548, DividerContent, false)

    @JvmField
    val paddedLambda: FunctionKey1Wrapper = FunctionKey1Wrapper(-637437378, PaddedDividerContent, false)

    @JvmField
    val favouritesTitleLambda: FunctionKey1Wrapper = FunctionKey1Wrapper(-586274651, FavouritesTitleContent, false)

    @JvmField
    val favouritesScreenLambda: FunctionKey1Wrapper = FunctionKey1Wrapper(2094310886, FavouritesScreenContent, false)

    object DividerContent : ScopedContent<FlexibleLength, Composer, Int, Unit> {
        override fun render(scope: FlexibleLength, composer: Composer, changed: Int) {
            // Skips only when changed masked with 0x51 equals 16 and the composer is skipping; for
            // example, changed = 16 can skip, while changed = 0 always redraws.
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipGroup()
            } else {
                DividerLine.show(
                    6, 0, composer,
                    androidx.compose.foundation.layout.g.j(
                        androidx.compose.foundation.layout.i.d(Modifier, 1.0f),
                        0.0f, Dimens.spacing, 0.0f, 0.0f, 13
                    )
                )
            }
        }
    }

    object PaddedDividerContent : ScopedContent<FlexibleLength, Composer, Int, Unit> {
        override fun render(scope: FlexibleLength, composer: Composer, changed: Int) {
            var dirty = changed
            // When none of the 0xe bits are set, they are filled from composer.hasChanged(scope):
            // 4 if scope changed, 2 if not, so the skip test below reflects the scope.
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (composer.hasChanged(scope)) 4 else 2)
            }
            // Example: changed = 16 with scope unchanged gives dirty = 18, and 18 and 0x5b = 18,
            // so it can skip; if scope changed, dirty = 20, which masks to 16, and the spacer is
            // emitted again.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipGroup()
            } else {
                SpacerBox.show(
                    androidx.compose.foundation.layout.i.e(ScopeModifiers.withScope(Modifier, scope), 8f),
                    composer
                )
            }
        }
    }

    // Row with the star icon and the upper-cased favourites title
    object FavouritesTitleContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Example: changed = 2 can skip, but changed = 3 cannot, because 3 and 0xb = 3.
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipGroup()
            } else {
                val modifier = androidx.compose.foundation.layout.g.f(
                    androidx.compose.foundation.layout.i.d(Modifier, 1.0f), 16f
                )
                val rowPolicy = RowPolicies.measurePolicy(
                    Arrangements.spaced(8f, Alignments.Defaults.horizontalAlignment),
                    Alignments.Defaults.verticalAlignment, composer, 54
                )
                // The key hash and locals are read before startNode so they can be written onto
                // the node that follows.
                val keyHash = composer.keyHash()
                val locals = composer.locals()
                val nodeModifier = androidx.compose.ui.c.c(composer, modifier)
                val factory = LayoutNodeOps.Setters.nodeFactory
                // The row emits a layout node directly, so any applier that is not a NodeApplier
                // goes to ComposeErrors.failInvalidApplier.
                if (composer.nodeApplier() !is NodeApplier) {
                    ComposeErrors.failInvalidApplier()
                }
                composer.startNode()
                // A node is created from the factory only while inserting; on recomposition the
                // existing node is reused and only its properties are written below.
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                // The policy, locals and modifier are written on every pass, whereas the key hash
                // is written only when inserting or when it differs from the remembered value.
                NodeUpdater.set(composer, rowPolicy, LayoutNodeOps.Setters.applyPolicy)
                NodeUpdater.set(composer, locals, LayoutNodeOps.Setters.applyLocals)
                val applyKeyHash = LayoutNodeOps.Setters.applyKeyHash
                if (composer.inserting() || composer.remembered() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, applyKeyHash)
                }
                NodeUpdater.set(composer, nodeModifier, LayoutNodeOps.Setters.applyModifier)
                val icon = com.nornera.mobile.android.feature.sportsdata.ui.R.drawable.ic_star_filled
                val iconSize = 24f
                val size = IconSize.Dimensions(iconSize, iconSize)
                composer.startGroup(1225318091)
                val colorsLocal = ThemeLocals.localColors
                val colors = composer.current(colorsLocal) as AppColors
                composer.endGroup()
                IconImage.show(icon, size, colors.iconColor(), null, null, composer, 0, 24)
                // Upper-casing with Locale.ROOT keeps the title the same on every device locale,
                // for example when Turkish casing rules would otherwise turn i into a dotted
                // capital.
                val title = StringResources.get(
                    com.nornera.mobile.android.feature.sportsdata.ui.R.string.page_favourites_title,
                    composer
                ).uppercase(Locale.ROOT)
                // Both typography groups close before the colour group opens, so starts and ends
                // stay paired in order.
                composer.startGroup(935496053)
                composer.startGroup(1859588748)
                val typography = composer.current(TypographyLocals.localTypography) as AppTypography
                composer.endGroup()
                val style = typography.titleStyle()
                composer.endGroup()
                composer.startGroup(1225318091)
                val textColors = composer.current(colorsLocal) as AppColors
                composer.endGroup()
                val textColor = textColors.textColor()
                Label.show(title, style, null, textColor, 0L, 0L, null, 0, 0L, 0, false, 0, null, composer, 0, 0, 8180)
                // Closes the startNode above, so the icon and the label become children of this
                // row.
                composer.endNode()
            }
        }
    }

    object FavouritesScreenContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipGroup()
            } else {
                // Passes favouritesTitleLambda as the card's content along with the shared surface
                // shape.
                CardSurface.show(null, ShapeTokens.surfaceShape, 0.0f, 0L, false, favouritesTitleLambda, composer, 196656, 29)
            }
        }
    }

}
