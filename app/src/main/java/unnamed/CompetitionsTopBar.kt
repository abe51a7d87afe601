package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

/** The colour of a favourite's star. */
val StarColor = Color(0xFFF2B705)

/** The screens the analytics know by name. */
enum class AnalyticsScreens { Competitions }

/** The Competitions screen's top bar: its title. */
@Composable
fun CompetitionsTopBar() {
    Text(
        stringResource(R.string.page_competitions_title),
        Modifier.padding(16.dp),
        color = AppTheme.colors.onBackground,
        style = AppTheme.typography.titleSmall,
    )
}
