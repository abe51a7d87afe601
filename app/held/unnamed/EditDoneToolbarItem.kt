/*
 * Shows the favourites title row with a trailing text button that toggles edit mode. CanEdit shows
 * Edit and reports true, Editing shows Done and reports false, and any other EmptyState shows no
 * button.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nornera.mobile.android.common.ui.R

object EditDoneToolbarItem {

    @Composable
    fun EditDoneAction(
        onEditDone: (Boolean) -> Unit,
        state: EmptyState
    ) {
        ToggleSwitchRow(
            title = getString(R.string.page_favourites_title)
        ) {
            if (state == EmptyState.CanEdit) {
                // remember keyed on onEditDone keeps the same click lambda across recompositions
                // until the callback changes.
                TextButton(
                    text = getString(R.string.generic_edit),
                    textStyle = TextStyles.captionLarge,
                    onClickListener = remember(onEditDone){{ onEditDone(true) }},
                )
            } else if (state == EmptyState.Editing) {
                TextButton(
                    text = getString(R.string.generic_done),
                    textStyle = TextStyles.captionLarge,
                    onClickListener = remember(onEditDone){{ onEditDone(false) }},
                )
            }
        }
    }
}
