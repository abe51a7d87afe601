/*
 * Builds the More screen in Compose. MoreScreen collects login state, tabs and user from
 * TabsViewModel and logs a screen view once. It hands these values, plus click handlers bound to
 * the view model, to MoreContent. MoreContent stacks an optional ProfileHeader, the match list
 * filling the remaining height, and AuthButtons for logged-out users. ProfileHeader and
 * AuthButtons keep no state and are driven only by their parameters.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material.Text

// One item per entry of MatchModel
internal val tabItems: PersistentList<MatchItem> = persistentListOf<MatchItem>().builder().apply {
    // Appends one MatchItem per MatchModel entry in declaration order, then build() freezes the
    // builder into a persistent list.
    for (model in MatchModel.entries) {
        add(MatchItem(model))
    }
}.build()


@Composable
fun MoreScreen(viewModel: TabsViewModel = koinViewModel()) {
    // Keyed on Unit, so the screen view is tracked once when the composable enters composition,
    // not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.screenTracker.trackScreenView()
    }

    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    val tabs by viewModel.tabs.collectAsState()
    val user by viewModel.user.collectAsState()

    // The isLoggedIn passed down is true only when the flag is set and a user is present.
    // MoreContent relies on this for its non-null assertion on user.
    androidx.compose.material.Scaffold(topBar = MoreScreenComposables.topBar) { _ ->
        MoreContent(
            isLoggedIn = isLoggedIn && user != null,
            items = tabs,
            user = user,
            onItemClick = MoreItemClickHandler(viewModel),
            onSignUp = SignUpClickAction(viewModel),
            onLogin = LoginClickAction(viewModel),
            onProfileClick = ProfileClickAction(viewModel)
        )
    }
}

@Composable
fun MoreContent(
    isLoggedIn: Boolean,
    items: ImmutableList<MatchItem>,
    user: AppUser?,
    onItemClick: (item: MatchModel) -> Unit,
    onSignUp: () -> Unit,
    onLogin: () -> Unit,
    onProfileClick: () -> Unit
) {
    val background = LocalColorScheme.current.screenBackground

    // When logged in, the profile header sits above the list, so the list keeps only bottom
    // padding. When logged out, it gets 16dp at top and bottom.
    val contentPadding = if (isLoggedIn) PaddingValues(
        bottom = 16.dp
    ) else PaddingValues(vertical = 16.dp)

    val listState = rememberLazyListState()
    // True when the list holds more items than are visible
    val canScroll = remember(items) {
        // Keyed on items, so this is recomputed only when the list changes, from the layoutInfo as
        // it stands at that moment.
        listState.layoutInfo.totalItemsCount > listState.layoutInfo.visibleItemsInfo.size
    }

    Column(modifier = Modifier.fillMaxSize().testTag("MORE_SCREEN_CONTENT")) {
        if (isLoggedIn) {
            // user!! holds because MoreScreen sets isLoggedIn only when user is non-null. Any
            // other caller must keep that rule or this throws.
            ProfileHeader(
                user = user!!,
                onClick = onProfileClick,
                modifier = Modifier
                    .background(background)
                    .padding(16.dp)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 112.dp)
            )
        }

        // weight(1f) gives the list whatever height the header and the buttons leave over.
        MatchListView.MatchListContent(
            items = items,
            onClick = onItemClick,
            modifier = Modifier.background(background).fillMaxWidth().weight(1f),
            padding = contentPadding,
        )

        if (isLoggedIn.not()) {
            // The buttons are drawn elevated when canScroll is true, for example with 12 items of
            // which 8 are visible.
            AuthButtons(onSignUp = onSignUp, onLogin = onLogin, elevated = canScroll)
        }
    }
}

@Composable
fun ProfileHeader(
    user: AppUser,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first. clip precedes background so the card is rounded, and
    // clickable precedes padding so the whole padded card responds to taps.
    Row(
        modifier = modifier.then(
            Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(LocalColorScheme.current.cardBackground)
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            imageUrl = user.imageUrl,
            modifier = Modifier.size(64.dp),
            shape = ImageShape.Circle,
            placeholder = ImagePlaceholder.Resource(R.drawable.ic_profile)
        )
        Spacer(Modifier.width(16.dp))
        Column(Modifier.wrapContentHeight().weight(1f)) {
            // A blank name or email line is left out rather than drawn empty, so the column holds
            // zero, one or two lines.
            if (user.name.isNotBlank()) {
                Text(
                    text = user.name,
                    style = LocalTextStyles.current.titleLarge,
                    color = LocalColorScheme.current.primaryText,
                )
            }
            if (user.email.isNotBlank()) {
                Text(
                    text = user.email,
                    style = LocalTextStyles.current.captionLarge,
                    color = LocalColorScheme.current.primaryText
                )
            }
        }
    }
}

@Composable
fun AuthButtons(
    onSignUp: () -> Unit,
    onLogin: () -> Unit,
    modifier: Modifier = Modifier,
    elevated: Boolean = false,
) {
    // Sign-up is the positive action and log-in the negative one.
    ActionButtons(
        positiveStringValue = stringResource(R.string.generic_signUp),
        onPositiveActionClick = onSignUp,
        modifier = modifier,
        negativeStringValue = stringResource(R.string.page_menu_logIn),
        onNegativeActionClick = onLogin,
        elevated = elevated
    )
}
