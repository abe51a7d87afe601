/*
 * Two composable slots: one renders nothing, and the other shows a ToggleSwitchRow titled with the
 * edition page string.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.nornera.mobile.android.feature.more.R
import androidx.compose.ui.res.stringResource

object EditionComposables {

    val emptyContent: @Composable () -> Unit = {  }

    val editionTitleContent: @Composable () -> Unit = {
        ToggleSwitchRow(stringResource(R.string.page_edition_title))
    }
}
