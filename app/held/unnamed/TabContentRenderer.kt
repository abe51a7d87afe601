/*
 * Draws the match header for the item at the given index, applying the padding values as insets.
 * Before drawing, it adds change bits for both parameters to the flags and skips the drawing when
 * the flags and the composer allow it.
 */
package unnamed

import androidx.compose.ui.e

class TabContentRenderer(
    items: f3c<MatchHeaderModel>,
) : j97<n89, Int, wm3, Int, Unit> {
    val items: List<MatchHeaderModel> = items

    override fun e(
        paddingValues: n89,
        index: Int,
        composer: wm3,
        composerChanged: Int,
    ) {
        var composerChanged = composerChanged
        // Bits 0x6 record whether paddingValues changed, 0x4 if so and 0x2 if not, and are set
        // only when the caller left them empty.
        if ((composerChanged and 0x6) == 0) {
            composerChanged = composerChanged or
                    (if (composer.L(paddingValues)) 0x4 else 0x2)
        }
        // Bits 0x30 do the same for index: 0x20 if it changed and 0x10 if not.
        if ((composerChanged and 0x30) == 0) {
            composerChanged = composerChanged or
                    (if (composer.d(index)) 0x20 else 0x10)
        }

        // The header is drawn unless the masked flags equal 0x92 (both parameters unchanged) and
        // i() also returns true; then E runs instead.
        if ((composerChanged and 0x93) != 0x92 || !composer.i()) {
            var item =
                items.get(index)
            composer.M(794493464)
            MatchCardComposables.MatchHeader(
                item,
                true,
                LayoutUtilsKt.applyInsets(e.a.b,
                    paddingValues),
                composer,
              ((composerChanged and 0xE) shr 3
            and 0xE)  or 0x30, 0)
composer.F()
        } else {
            composer.E()
        }
    }
}
