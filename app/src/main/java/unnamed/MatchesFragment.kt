package unnamed

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel

/**
 * The Matches tab (MatchesDestination), run by MatchListViewModel2: the DayPicker's days
 * around today, then the selected day's GetMatchList: the served competitions, each with its
 * matches (a round's title where the round asks to be shown); a tap on a match opens the match
 * destination with its "matchUuid".
 */
class MatchesFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                MatchListPage { findNavController().navigate(NewMatchDestination.id, bundleOf("matchUuid" to it)) }
            }
        }
    }
}

/**
 * The view model's live button (its count where it has one; a tap runs the view model's
 * matchButtonClicked, then matchListClick scrolls the list or the days) and days (a
 * Regular day's weekday, or "Today", over its label; a tap selects that day) over its list state: a progress indicator, the error state (retry), the empty state's text
 * and button (retry), or the competitions with their matches.
 */
@Composable
private fun MatchListPage(onMatchClick: (String) -> Unit) {
    val viewModel = koinViewModel<MatchListViewModel2>()
    LaunchedEffect(viewModel) { viewModel.onShown() }
    val days by viewModel.dateItems().collectAsState()
    val state by viewModel.matchListState().collectAsState()
    val button by viewModel.matchButtonState().collectAsState()
    val daysState = rememberLazyListState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Button(onClick = {
                viewModel.matchButtonClicked()
                scope.launch {
                    matchListClick(
                        daysState,
                        listState,
                        object : ValueProvider5<GetButtonState> { override val value get() = button },
                        object : ValueProvider5<Int> { override val value get() = days.indexOfFirst { it.isSelected } },
                    )
                }
            }, Modifier.padding(start = 8.dp)) {
                val count = (button as? GetButtonState.LiveWithCount)?.count ?: (button as? GetButtonState.NotLiveWithCount)?.count
                Text(if (count == null) "Live" else "Live $count")
            }
            LazyRow(Modifier.fillMaxWidth(), daysState) {
                items(days) { day ->
                    Column(Modifier.clickable { viewModel.selectDateItem(day) }.padding(horizontal = 12.dp, vertical = 8.dp)) {
                        val weight = if (day.isSelected) FontWeight.Bold else FontWeight.Normal
                        Text(if (day is DayItem.Regular) day.weekday else "Today", fontWeight = weight)
                        Text(day.label, fontWeight = weight)
                    }
                }
            }
        }
        Box(Modifier.fillMaxSize()) {
            when (val current = state) {
                MatchListLoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                MatchListLoadState.Error -> ErrorState(onRetry = viewModel::forceRefresh)
                MatchListLoadState.Empty -> {
                    val texts = viewModel.stateModel()
                    Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(texts.stateText)
                        Button(onClick = viewModel::forceRefresh) { Text(texts.actionButtonText) }
                    }
                }
                is MatchListLoadState.Success -> MatchList(current.items, listState, onMatchClick)
            }
        }
    }
}

/** DayPicker's weekday names: the ISO day number's (1 = Monday) short name in the device's language. */
class WeekdayNames(private val labels: LabelFormatter) : StringResourceProvider {
    override fun getStringResource(resId: Int): String =
        DayOfWeek.of(resId).getDisplayName(TextStyle.SHORT, Locale(labels.resolveName(LetterCase.Lowercase)))
}

/** Each competition's name (and area), then its matches, a round's title before its first match where the round is displayed. */
@Composable
private fun MatchList(liveScores: List<GetMatchListQuery.LiveScore>, listState: LazyListState, onMatchClick: (String) -> Unit) {
    val styles = LocalTextStyles.current
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), listState) {
        for (score in liveScores) {
            item {
                val area = score.competition.area?.name
                Text(
                    if (area == null) score.competition.name else "${score.competition.name} ($area)",
                    style = styles.titleLarge,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                )
            }
            for ((round, matches) in score.matches.groupBy { it.round }) {
                if (round.display) item { Text(round.name, style = styles.bodyMedium) }
                items(matches) { match ->
                    Column(Modifier.fillMaxWidth().clickable { onMatchClick(match.matchFragment.id) }) {
                        SummaryMatchRow(match.matchFragment)
                    }
                }
            }
        }
    }
}
