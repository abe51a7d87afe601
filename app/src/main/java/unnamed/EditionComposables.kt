package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as getString
import com.nornera.mobile.android.feature.more.R

object EditionComposables {

    /**
     * Composable that draws nothing, for slots needing no content.
     */
    val emptyContent: @Composable () -> Unit = {  }

    val editionTitleContent: @Composable () -> Unit = {
        ToggleSwitchRow(getString(R.string.page_edition_title))
    }
}
