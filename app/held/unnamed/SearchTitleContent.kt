/*
 * Composable body that shows the page_search_title string in a TopBarKt.ToggleSwitchRow, with the
 * optional arguments left null or false.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.nornera.mobile.android.common.ui.R

/** Content composable that renders the search title text. */
internal object SearchTitleContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This skips only when the masked change flags equal 2 and the composer is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TopBarKt.ToggleSwitchRow(
                ResourceHelper2.getString2(R.string.page_search_title, composer),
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
