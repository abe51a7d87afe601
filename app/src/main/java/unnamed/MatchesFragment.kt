package unnamed

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.apollographql.apollo3.api.Optional
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The Matches tab (MatchesDestination). The tree's match list screen stays held (MatchListContent
 * draws only a report-issue card; MatchListViewModel2, its ConversationSession, PageStateHolder and
 * GetMatchListForDate need names found nowhere, see the README): this page shows the tree's
 * DayPicker's days around today, then the tree's GetMatchList for the selected day: the
 * served competitions, each with its matches (a round's title where the round asks to be shown); a
 * tap on a match opens the match destination with its "matchUuid".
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

/** Loads GetMatchList's page of [date] in the selected edition (the date as the query's DateScalar, yyyy-MM-dd). */
class MatchListLoadViewModel(
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    date: CalendarDate,
) : PageLoadViewModel<GetMatchListQuery.LiveScoresPage>(
    editionPageFetch(repository, editionProvider, GraphqlClient.Operation.MatchList,
        { locale, edition, flags ->
            GetMatchListQuery(locale, edition, "%04d-%02d-%02d".format(date.year, date.month, date.day), Optional.Absent, flags)
        }) { data -> data.liveScoresPage },
)

/** The tree's DayPicker's days (a Regular day's weekday, or "Today", over its label); a tap selects that day. */
@Composable
private fun MatchListPage(onMatchClick: (String) -> Unit) {
    val dayPicker = koinInject<DayPicker>()
    val days by dayPicker.getLayoutState().collectAsState()
    val selected = days.firstOrNull { it.isSelected } ?: return
    Column(Modifier.fillMaxSize()) {
        LazyRow(Modifier.fillMaxWidth()) {
            items(days) { day ->
                Column(Modifier.clickable { dayPicker.updateState(day.date, false) }.padding(horizontal = 12.dp, vertical = 8.dp)) {
                    val weight = if (day.isSelected) FontWeight.Bold else FontWeight.Normal
                    Text(if (day is DayItem.Regular) day.weekday else "Today", fontWeight = weight)
                    Text(day.label, fontWeight = weight)
                }
            }
        }
        val date = selected.date
        val viewModel = koinViewModel<MatchListLoadViewModel>(key = date.toString()) { parametersOf(date) }
        PageLoadScreen(viewModel) { page -> MatchList(page, onMatchClick) }
    }
}

/** DayPicker's weekday names: the ISO day number's (1 = Monday) short name in the device's language. */
class WeekdayNames(private val labels: LabelFormatter) : StringResourceProvider {
    override fun getStringResource(resId: Int): String =
        DayOfWeek.of(resId).getDisplayName(TextStyle.SHORT, Locale(labels.resolveName(LetterCase.Lowercase)))
}

/** Each competition's name (and area), then its matches, a round's title before its first match where the round is displayed. */
@Composable
private fun MatchList(page: GetMatchListQuery.LiveScoresPage, onMatchClick: (String) -> Unit) {
    val styles = LocalTextStyles.current
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        for (score in page.liveScores) {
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
