package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The Betting page of [section]: the edition's betting disclaimer header, then its footer, in a list on [listState]
 * ([brand], [showHeader] and [partnerId] as BettingComposeFragment passes them; without a header the list starts with the footer).
 */
@Composable
fun BettingScreen(
    section: AppSection,
    viewModel: BaseBettingViewModel,
    brand: Brand,
    showHeader: Boolean,
    partnerId: String,
    listState: LazyListState = rememberLazyListState(),
) {
    val disclaimers by viewModel.disclaimers.collectAsState()
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        val header = disclaimers?.textHeader
        if (showHeader && header != null) {
            item { Text(header, Modifier.padding(16.dp), fontWeight = FontWeight.Bold) }
        }
        disclaimers?.textFooter?.let { footer ->
            item { Text(footer, Modifier.padding(16.dp)) }
        }
    }
}
