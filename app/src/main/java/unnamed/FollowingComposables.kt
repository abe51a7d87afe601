/*
 * Draws the Following screen's pieces: the title bar with its Edit/Done button, the tab row, the
 * spinner, the empty-state hint and the square tiles of its grid. A tile gets its content through
 * three small sealed types, TileTitle, TileIcon and TileAction, and picks what to draw by their
 * subclass. Callers pass in all state and callbacks, and none of these composables keeps state of
 * its own.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList

/** The banner after a removal: white text on red. */
val BannerDeletedContentColor = Color.White
val BannerDeletedBackgroundColor = Color(0xFFB3261E)

/** Test tags of the Following pager's pages, in the tabs' order. */
val followingPageTestTags = listOf("FOLLOWING_ALL", "FOLLOWING_TEAMS", "FOLLOWING_COMPETITIONS", "FOLLOWING_PLAYERS")

/** The Following screen's title with the edit button (Done while editing). */
@Composable
fun FollowingTopBar(onEditClick: () -> Unit, state: EmptyState3) = TitleEditBar(
    stringResource(R.string.page_following_title),
    editing = state == EmptyState3.Enabled,
    onEditClick = onEditClick,
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    enabled = state != EmptyState3.Initial,
)

/** A title with the edit button (Done while [editing]): the Following and My Feed settings bars. */
@Composable
fun TitleEditBar(title: String, editing: Boolean, onEditClick: () -> Unit, modifier: Modifier, enabled: Boolean = true) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the button leaves, which pushes the button to
        // the row's end.
        Text(title, Modifier.weight(1f), style = AppTheme.typography.titleSmall, color = AppTheme.colors.onBackground)
        TextButton(
            text = stringResource(if (editing) R.string.generic_done else R.string.generic_edit),
            onClick = onEditClick,
            style = AppTheme.typography.button,
            enabled = enabled,
        )
    }
}

/**
 * Draws the tabs in the order of [tabs], each labelled from its name; a tap reports the tab's
 * index in [tabs], not the tab itself.
 */
@Composable
fun FollowingTabRow(
    tabs: ImmutableList<FollowingTab>,
    selectedTab: FollowingTab,
    onTabClick: (Int) -> Unit,
    backgroundColor: Color,
) {
    // indexOf gives -1 when [selectedTab] is not in [tabs]; coerceAtLeast(0) then marks the first
    // tab instead of passing a negative index.
    TabRow(
        selectedTabIndex = tabs.indexOf(selectedTab).coerceAtLeast(0),
        backgroundColor = backgroundColor,
        contentColor = AppTheme.colors.primary,
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(selected = tab == selectedTab, onClick = { onTabClick(index) }) {
                Text(resolveText(tab.name), Modifier.padding(vertical = 12.dp), style = AppTheme.typography.label)
            }
        }
    }
}

/**
 * A spinner in the theme's primary colour.
 */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(color = AppTheme.colors.primary)
}

/** Nothing followed yet: a hint and a button to the search. */
@Composable
fun FollowingEmptyContent(requestFollowSearchFocus: () -> Unit) {
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.page_following_empty),
            style = AppTheme.typography.body,
            color = AppTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
        )
        // The button only calls [requestFollowSearchFocus]; where that leads is up to the caller.
        TextButton(
            text = stringResource(R.string.page_following_add),
            onClick = requestFollowSearchFocus,
            style = AppTheme.typography.button,
        )
    }
}

/**
 * A tile's title; text is its only form, so FollowingTile's cast to Text holds for every title.
 */
sealed class TileTitle {
    class Text(val text: String) : TileTitle()
}

/**
 * Whether a remote icon's placeholder is drawn tinted with the theme's icon tint (Tinted) or in
 * its own colours (Plain).
 */
enum class ImageColorFilter { Tinted, Plain }

/**
 * A tile's icon: a drawable resource, or an image url with a placeholder drawable that is shown
 * when the url is blank.
 */
sealed class TileIcon {
    class Resource(@DrawableRes val id: Int) : TileIcon()
    class Remote(val url: ImageUrl, @DrawableRes val placeholder: Int, val filter: ImageColorFilter) : TileIcon()
}

/** A tile's corner control: none ([Static]) or a follow toggle, usable when [enabled]. */
sealed class TileAction {
    class Static(val enabled: Boolean, val checked: Boolean, val onClick: () -> Unit) : TileAction()
    class Toggle(val enabled: Boolean, val checked: Boolean, val onToggle: () -> Unit) : TileAction()
}

/** A square tile of the Following grid: icon, title and, for a toggle, the follow star. */
@Composable
fun FollowingTile(
    title: TileTitle,
    icon: TileIcon,
    action: TileAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = AppTheme.colors
    // enabled only blocks taps on the tile itself; the corner toggle takes its own enabled flag
    // from the action.
    Box(modifier.background(colors.surface, RoundedCornerShape(8.dp)).clickable(enabled = enabled, onClick = onClick)) {
        Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            val iconModifier = Modifier.size(48.dp)
            when (icon) {
                is TileIcon.Resource -> Image(painterResource(icon.id), null, iconModifier)
                is TileIcon.Remote -> if (icon.url.value.isBlank()) {
                    // The url is blank here, so the placeholder is drawn instead of a remote
                    // image; only the Tinted filter colours it.
                    Image(
                        painterResource(icon.placeholder),
                        null,
                        iconModifier,
                        colorFilter = if (icon.filter == ImageColorFilter.Tinted) ColorFilter.tint(colors.iconTint) else null,
                    )
                } else {
                    RemoteImage(icon.url, iconModifier)
                }
            }
            // Titles wrap to at most two lines, centred under the 48dp icon.
            Text(
                (title as TileTitle.Text).text,
                Modifier.padding(top = 4.dp),
                style = AppTheme.typography.captionLarge,
                color = colors.onSurface,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
        // Only a Toggle gets a corner button. It is drawn after the Column, so it sits on top of
        // the tile's content at the top end corner.
        if (action is TileAction.Toggle) {
            IconButton(
                onClick = action.onToggle,
                enabled = action.enabled,
                modifier = Modifier.align(Alignment.TopEnd).size(32.dp).testTag("FOLLOW_TOGGLE"),
            ) {
                // The star is filled while the action is checked and outlined otherwise, both
                // tinted primary.
                Icon(
                    painterResource(if (action.checked) R.drawable.ic_star_filled else R.drawable.ic_star),
                    null,
                    tint = colors.primary,
                )
            }
        }
    }
}
