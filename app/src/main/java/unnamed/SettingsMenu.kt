package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import kotlinx.collections.immutable.ImmutableList

/** The settings screen's rows (MatchListView's list) under the app's name; a tap hands the row's entry on. */
@Composable
fun SettingsMenu(items: ImmutableList<MatchItem>, onItemClick: (MatchModel) -> Unit, title: String) {
    MatchListView.MatchListContent(
        items = items,
        onClick = onItemClick,
        modifier = Modifier.fillMaxSize(),
        itemContent = { Text(title, color = LocalColorScheme.current.secondaryText, style = LocalTextStyles.current.captionLarge) },
    )
}

/** The settings screen's top bar: its title. */
@Composable
fun SettingsToolbar() {
    Text(
        stringResource(R.string.page_settings_title),
        Modifier.fillMaxWidth().padding(16.dp),
        LocalColorScheme.current.primaryText,
        style = LocalTextStyles.current.titleSmall,
    )
}
