/*
 * Renders one image card inside a layout scope and wires in a click action built from the handler
 * and the card model. The action is remembered in the composition and rebuilt only when the
 * handler or the model changes, so recompositions reuse the same lambda.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import androidx.compose.runtime.Composer

class ImageCardContent(
    @JvmField val model: ImageCardItem,
    @JvmField val onClick: ImageCardHandler,
    @JvmField val label: ImageCardLabel,
    @JvmField val url: String,
    @JvmField val enabled: Boolean,
    @JvmField val modifier: ImageCardStyle,
) : ScopedContent<LayoutScope, Composer, Int, Unit> {
    override fun apply(scope: LayoutScope, composer: Composer, changed: Int) {
        var changed = changed
        // An undetermined scope slot is resolved here: 4 if the scope changed, 2 if not.
        if (changed and 0x0000000E == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked bits equal 0x12, which includes the scope slot
        // reading unchanged (2), and the composer allows skipping.
        if (changed and 0x0000005B == 0x00000012 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val image: ImageUrl = model.image
            composer.startReplaceGroup(-889176324)
            val invalid = composer.changed(onClick) or composer.changed(model)
            var clickAction = composer.rememberedValue()
            // Composer.Empty marks the first composition, so the action is also created then, not
            // only when the handler or model changes.
            if (invalid || clickAction === Composer.Empty) {
                clickAction = CardClickAction(0, onClick, model)
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1867224419)
            composer.endReplaceGroup()
            // A label whose text is blank or whitespace only counts as no label.
            val hasLabel = !label.text.isBlank()
            imageCard(
                scope,
                url,
                image,
                enabled,
                modifier,
                hasLabel,
                clickAction as () -> Unit,
                composer,
                changed and 0x0000000E,
                0,
            )
        }
    }
}
