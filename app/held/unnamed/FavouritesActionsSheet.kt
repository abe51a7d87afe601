/*
 * Renders the favourites header row with a trailing text button whose label and action follow the
 * edit state, leaving the state change itself to the caller through the callbacks.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.common.ui.R

@Composable
public fun FavouritesActionsSheet(
    onToggleEditMode: (Boolean) -> Unit,
    onDoneTapped: () -> Unit,
    editState: FavouritesEditState,
) {
    ToggleSwitchRow(
        title = stringResource(R.string.page_myFeed_yourFavourites),
        trailingContent = {
            when (editState) {
                FavouritesEditState.Idle -> {
                    HeaderTextButton(
                        text = stringResource(R.string.generic_edit),
                        onClick = { onToggleEditMode(true) },
                        textStyle = LocalAppTypography.current.captionLarge,
                    )
                }
                FavouritesEditState.Editing -> {
                    HeaderTextButton(
                        text = stringResource(R.string.generic_done),
                        onClick = {
                            onDoneTapped()
                            onToggleEditMode(false)
                        },
                        textStyle = LocalAppTypography.current.captionLarge,
                    )
                }
            }
        },
    )
}
