/*
 * Builds the notification settings screen in Compose. NotificationsScreen collects the view
 * model's state, starts loading once, and hands state and callbacks to NotificationsContent.
 * NotificationsContent shows either a centered spinner or a scrolling column. The column holds two
 * master toggles, one row per category and a footer. Each toggle reports a NotificationTopic with
 * the new value, and each category tap reports its item, so every change goes back through the
 * view model. The shared height and padding constants keep all rows aligned.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material.CircularProgressIndicator

private val RowHeight = 68.dp

private val RowPadding = 16.dp

/**
 * A one-line label on the left and a switch on the right. The switch is controlled: it shows the
 * checked value passed in until the caller supplies a new one.
 */
@Composable
fun SwitchRow(text: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
   Row(
      modifier = Modifier
         .fillMaxWidth()
         .defaultMinSize(minHeight = RowHeight)
         .padding(RowPadding),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
   ) {
      // weight(1f) gives the label all the width the switch leaves, so a long label is cut with an
      // ellipsis instead of pushing the switch out of the row.
      Text(
         text = text,
         style = LocalTextStyles.current.captionLarge,
         modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
         overflow = TextOverflow.Ellipsis,
         maxLines = 1)

      ToggleSwitch(checked = checked, onCheckedChange = onCheckedChange)
   }
}

@Composable
fun ColumnScope.NotificationItemList(items: List<NotificationsCategoryUI>, onItemClick: (NotificationsCategoryUI) -> Unit) {
   // An empty list draws nothing. A divider follows every item, including the last one.
   items.forEach { item ->
      NotificationItem(onClick = { onItemClick(it) }, item = item)
      HorizontalDivider(modifier = Modifier.padding(horizontal = RowPadding), color = LocalColorScheme.current.divider)
   }
}

@Composable
fun NotificationItem(onClick: (NotificationsCategoryUI) -> Unit, item: NotificationsCategoryUI) {
   Row(
      modifier = Modifier
         .fillMaxWidth()
         .defaultMinSize(minHeight = RowHeight)
         .clickable { onClick(item) },
      verticalAlignment = Alignment.CenterVertically,
   ) {
      // The icon is decorative, with a null contentDescription, because the label next to it
      // carries the meaning.
      DrawableIcon(
         contentDescription = null,
         iconRes = item.iconResId,
         size = IconSize.Fixed(20.dp, 20.dp),
         tint = LocalColorScheme.current.iconTint,
         modifier = Modifier.padding(start = RowPadding))
      HorizontalSpacer(RowPadding)
      Column(
         modifier = Modifier.padding(end = RowPadding),
         verticalArrangement = Arrangement.Center) {
         Text(
            text = stringResource(item.labelResId),
            style = LocalTextStyles.current.captionLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
         // The arguments fill the string's placeholders in order, followedCount first.
         // scaleToFit shrinks this line rather than cutting it.
         ScalableText(
            text = stringResource(
               R.string.page_notifications_favouritedWithNotifications,
               item.followedCount,
               item.followedWithNotificationsCount),
            style = LocalTextStyles.current.captionSmall,
            scaleToFit = true)
      }
   }
}

@Composable
fun ColumnScope.NotificationSection(title: String, checked: Boolean, onToggle: (Boolean) -> Unit) {
   SwitchRow(text = title, onCheckedChange = onToggle, checked = checked)
   HorizontalDivider(modifier = Modifier.padding(horizontal = RowPadding), color = LocalColorScheme.current.divider)
}

/**
 * The view model defaults to the one Koin provides, so callers only pass one in to substitute
 * their own.
 */
@Composable
fun NotificationsScreen(viewModel: NotificationsViewModel = koinViewModel()) {
   val state by viewModel.state.collectAsState()

   // Keyed on Unit, so load runs once when the screen enters composition, not on each
   // recomposition. It runs again only if the screen leaves composition and comes back.
   LaunchedEffect(Unit) {
      viewModel.load()
   }

   // The scaffold's content padding is ignored here.
   ScreenScaffold(showBackButton = false, topBar = { NotificationsToolbar() }) { _ ->
      NotificationsContent(
         state = state,
         onItemClick = { item -> viewModel.onItemClick(item) },
         onToggle = viewModel::onToggle,
         onRetry = viewModel::retry)
   }
}

@Composable
fun NotificationsContent(state: NotificationsViewModel.UiState, onItemClick: (NotificationsCategoryUI) -> Unit, onToggle: (NotificationTopic, Boolean) -> Unit, onRetry: () -> Unit) {
   Box(
      modifier = Modifier
         .fillMaxSize()
         .background(LocalColorScheme.current.background)) {
      // Any state other than Content or Loading draws only the background.
      when (state) {
         is NotificationsViewModel.UiState.Content -> {
            Column(
               modifier = Modifier
                  .fillMaxSize()
                  .verticalScroll(rememberScrollState())
                  .testTag("NOTIFICATION_SCREEN"),
               horizontalAlignment = Alignment.CenterHorizontally) {
               // The checked value comes from state, so the switch changes only after the view
               // model publishes the new value; otherwise it stays where it was.
               NotificationSection(
                  title = stringResource(R.string.page_notifications_allNotifications),
                  checked = state.allNotificationsEnabled,
                  onToggle = { enabled -> onToggle(NotificationTopic.All, enabled) })
               NotificationSection(
                  title = stringResource(R.string.generic_news),
                  checked = state.newsEnabled,
                  onToggle = { enabled -> onToggle(NotificationTopic.News, enabled) })
               // Category rows sit below the two master toggles in the same scrolling column.
               NotificationItemList(items = state.categories, onItemClick = onItemClick)
               // The footer's click is wired to the view model's retry.
               NotificationsFooter(onClick = onRetry, modifier = Modifier.padding(RowPadding))
            }
         }

         is NotificationsViewModel.UiState.Loading -> {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
         }
      }
   }
}

/**
 * Wraps the material Switch so every row uses the same switch.
 */
@Composable
fun ToggleSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
   Switch(checked = checked, onCheckedChange = onCheckedChange)
}
