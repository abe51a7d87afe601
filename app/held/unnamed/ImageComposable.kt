/*
 * Shows the featured article's image from state.imageUrl with 4f rounded corners and a placeholder
 * at SizeTokens.defaultSize, or skips when the flags allow and the composer is skipping.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import androidx.compose.runtime.Composer

class ImageComposable(val state: FeaturedArticle) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed = 2 can skip, and so can changed = 6, because 6 and 0xb = 2; changed =
        // 3 always renders.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            val modifier = ModifierAndStoreFactory.withGraphicsLayerShape(Modifier, RoundedCornersFactory.ofUniform(4f))
                .then(androidx.compose.foundation.layout.i.c)
            val imageUrl: ImageUrl = state.imageUrl
            composer.startGroup(-1667069772)
            composer.current(SizeTokenLocals.localSizeTokens)
            composer.endGroup()
            RemoteImages.show(
                imageUrl, modifier, null, null, null,
                ImagePlaceholders.placeholder(null, SizeTokens.defaultSize, 0L, composer, 0, 13),
                null, ImageSizeSpec.Preset(0), false, false, null, composer, 0, 0, 1884
            )
        }
    }
}
