/*
 * Renders a single match row for a list of football-style fixtures, built with Jetpack Compose.
 * MatchCardItem wraps the row in a clickable, optionally bordered container. MatchCardContent lays
 * out a start slot with the match state, a center row, an end slot with the favourite star, and a
 * title line below. The center row holds the home team, its logo, the score or status, the away
 * logo and the away team. Most text is derived in remember blocks keyed on the MatchCard, so it is
 * rebuilt only when the match or another listed key changes.
 */
package unnamed

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R as CommonR
import com.nornera.mobile.android.feature.sportsdata.ui.R

/**
 * Serves as the default favourite icon edge and as the minimum width of the match-state column.
 */
val DefaultSize: Dp = 16.dp

@Composable
fun MatchCardItem(
    match: MatchCard,
    borderColor: Color?,
    onMatchClicked: (MatchCard) -> Unit,
    isFavourite: Boolean,
    showFavourite: Boolean,
    onFavouriteClicked: () -> Unit,
    isHighlighted: Boolean,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppColors.current.background,
    horizontalPadding: Dp = 10.dp,
    isCompactMode: Boolean = false,
) {
    // When highlighted, the container paints nothing, so whatever CardSurface draws behind it
    // stays visible; otherwise the caller's backgroundColor fills the row.
    val containerColor = if (isHighlighted) Color.Transparent else backgroundColor
    // Keyed on both the callback and the match, so clickable gets the same lambda instance across
    // recompositions until either one changes.
    val onClick = remember(onMatchClicked, match) { { onMatchClicked(match) } }
    CardSurface(isHighlighted) {
        var cardModifier = Modifier.fillMaxWidth(1f)
        if (borderColor != null) {
            cardModifier = cardModifier.borderLine(width = Dimens.borderWidth, color = borderColor)
        }
        // The caller's modifier comes first. The vertical padding is applied after background and
        // clickable, so the 12 dp bands above and below the content are both painted and tappable.
        Column(
            modifier = modifier.then(
                cardModifier
                    .background(containerColor, RectangleShape)
                    .clickable(onClick = onClick)
                    .padding(vertical = 12.dp),
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MatchCardContent(
                match = match,
                isPfcFollowed = isFavourite,
                isFeatured = showFavourite,
                isShowLine = isHighlighted,
                onFavouriteClicked = onFavouriteClicked,
                elevation = horizontalPadding,
                isCompactMode = isCompactMode,
            )
        }
    }
    // The divider sits outside CardSurface, directly under it, and spans the full width regardless
    // of horizontalPadding.
    if (showDivider) {
        Spacer(
            modifier = Modifier
                .height(Dimens.dividerHeight)
                .fillMaxWidth()
                .background(LocalAppColors.current.divider, RectangleShape),
        )
    }
}

@Composable
fun MatchTitle(
    match: MatchCard,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTypography.current.caption,
) {
    val resources = LocalContext.current.resources
    // Remembering the function reference gives rememberComputed the same provider instance on
    // every recomposition.
    val textProvider = remember { ::getMiddleBottomText }
    val middleBottomText = rememberComputed(match, resources, textProvider)
    // A blank result produces no node at all, so the card has no empty caption line.
    if (!middleBottomText.isBlank()) {
        val color = LocalAppColors.current.textPrimary
        TextSurface(
            text = middleBottomText,
            style = style,
            modifier = modifier,
            color = color,
            maxLines = 1,
        )
    }
}

@Composable
fun MatchCardContent(
    match: MatchCard,
    isPfcFollowed: Boolean,
    isFeatured: Boolean,
    isShowLine: Boolean,
    onFavouriteClicked: () -> Unit,
    elevation: Dp,
    isCompactMode: Boolean,
) {
    SlotRow(
        startContent = {
            MatchStateText(match = match, isHighlighted = isShowLine)
        },
        centerContent = {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both TeamColumns take weight 0.5 with fill, so after the logos and status label
                // are measured, the remaining width is split evenly between home and away names.
                val info = match.info
                TeamColumn(
                    team = match.homeTeam,
                    numberPadding = info.redCards.home,
                    startPadding = true,
                    modifier = Modifier.weight(0.5f, true),
                )
                RemoteImage(
                    match.homeTeam?.logo,
                    Modifier
                        .padding(horizontal = 8.dp)
                        .size(Dimens.logoSize),
                )
                MatchStatusLabel(match = match, isCompactMode = isCompactMode)
                RemoteImage(
                    match.awayTeam?.logo,
                    Modifier
                        .padding(horizontal = 8.dp)
                        .size(Dimens.logoSize),
                )
                TeamColumn(
                    team = match.awayTeam,
                    numberPadding = info.redCards.away,
                    startPadding = false,
                    modifier = Modifier.weight(0.5f, true),
                )
            }
        },
        endContent = {
            if (isFeatured) {
                // The star appears only when isFeatured, which MatchCardItem fills from
                // showFavourite; isPfcFollowed only chooses its look.
                FavoriteButton(isFavorite = isPfcFollowed, onFavouriteClicked = onFavouriteClicked)
            }
        },
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = elevation)
            .semantics(mergeDescendants = false) {},
        verticalAlignment = Alignment.CenterVertically,
    )
    // The title is placed after SlotRow, so it renders beneath the row in whatever layout calls
    // MatchCardContent; MatchCardItem places it inside its Column.
    MatchTitle(match = match)
}

@Composable
fun FavoriteButton(
    isFavorite: Boolean,
    onFavouriteClicked: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = DefaultSize,
    style: FavoriteIconStyle = FavoriteIconStyle.Filled,
) {
    // Tint starts as the active favourite colour and is overridden below only for a non-favourite.
    var tint = LocalAppColors.current.favourite
    val drawableRes = remember(isFavorite, style) {
        // A favourite always shows the filled star; a non-favourite shows it filled only in the
        // Filled style, and outlined otherwise.
        if (isFavorite || style == FavoriteIconStyle.Filled) {
            R.drawable.ic_star_filled
        } else {
            R.drawable.ic_star
        }
    }
    // For a non-favourite, the Filled style gets favouriteInactive and any other style gets
    // textPrimary, so the outlined star matches the text colour.
    if (!isFavorite) {
        tint = if (style == FavoriteIconStyle.Filled) {
            LocalAppColors.current.favouriteInactive
        } else {
            LocalAppColors.current.textPrimary
        }
    }
    AppIcon(
        drawableRes,
        IconSize.Fixed(size, size),
        tint,
        modifier.then(Modifier.noRippleClickable(onClick = onFavouriteClicked)),
    )
}

@Composable
fun MatchStatusLabel(
    match: MatchCard,
    style: TextStyle = adjustTextStyle(LocalAppTypography.current.body.copy(fontWeight = FontWeight.W600)),
    isCompactMode: Boolean = false,
) {
    val context = LocalContext.current
    // The label is rebuilt only when the match or compact mode changes.
    val statusText = remember(match, isCompactMode) {
        buildAnnotatedString {
            when (match) {
                is MatchCard.Started -> {
                    // Only the score is bolded, at W800. A missing score side falls back to 0, so
                    // a Started match with no score object shows "0 - 0".
                    withStyle(style = SpanStyle(fontWeight = FontWeight.W800)) {
                        append("${match.result.score?.home ?: 0} - ${match.result.score?.away ?: 0}")
                    }
                }
                is MatchCard.NotStarted -> when {
                    // Compact mode shows day/month in place of the kickoff time, and only when a
                    // date exists; with a null date it falls back to kickoffTime.
                    isCompactMode && match.date != null -> {
                        val day = match.date?.let { formatDatePart(it.day) }
                        val month = match.date?.let { formatDatePart(it.month) }
                        append("$day/$month")
                    }
                    else -> {
                        append(match.kickoffTime)
                    }
                }
                is MatchCard.Cancelled -> append(context.getString(CommonR.string.generic_match_cancelled))
                is MatchCard.Postponed -> append(context.getString(CommonR.string.generic_match_postponed))
                is MatchCard.Suspended -> append(context.getString(CommonR.string.generic_match_suspended))
            }
        }
    }
    val color = LocalAppColors.current.textPrimary
    TextSurface(
        text = statusText,
        style = style,
        modifier = Modifier
            .wrapContentWidth()
            .widthIn(min = 40.dp),
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}

@Composable
fun MatchStateText(match: MatchCard, isHighlighted: Boolean = false) {
    val resources = LocalContext.current.resources
    // Computes the text and its underline style together, once per match.
    val matchState = remember(match) {
        val decoration = when {
            // An in-progress live match gets the blinking underline, a paused one a static
            // underline, and every other state none.
            match is MatchCard.Live && match.status is LiveStatus.InProgress -> StatusDecoration.UnderLineAnimated
            match is MatchCard.Live && match.status is LiveStatus.Paused -> StatusDecoration.Underline
            else -> StatusDecoration.Normal
        }
        val matchStateText = when (match) {
            is MatchCard.Live -> {
                val text = liveStatusText(match.status, resources)
                val status = match.status
                // Only Paused and InProgress live text gets LiveColor; other live statuses keep
                // the default text colour.
                if (status != LiveStatus.Paused && status !is LiveStatus.InProgress) {
                    AnnotatedString(text)
                } else {
                    AnnotatedString(text, SpanStyle(color = LiveColor))
                }
            }
            is MatchCard.FullTime -> AnnotatedString(resources.getString(R.string.generic_match_ft))
            is MatchCard.AfterExtraTime -> AnnotatedString(resources.getString(R.string.generic_match_aet))
            is MatchCard.Penalties -> AnnotatedString(resources.getString(R.string.generic_match_pen))
            is MatchCard.NotStarted,
            is MatchCard.Cancelled,
            is MatchCard.Postponed,
            is MatchCard.Suspended,
            -> AnnotatedString("")
        }
        DecoratedStatus(matchStateText, decoration)
    }
    val hasDecoration = when (matchState.decoration) {
        StatusDecoration.Normal -> false
        StatusDecoration.Underline, StatusDecoration.UnderLineAnimated -> true
    }
    var containerModifier = Modifier
        .widthIn(min = DefaultSize)
        .wrapContentHeight()
    // The highlight chip is drawn only for a highlighted card whose state also carries an
    // underline. The 2 dp inset serves as both the corner radius and the bottom padding, so the
    // underline sits 2 dp above the chip's rounded bottom edge.
    if (isHighlighted && hasDecoration) {
        val inset = 2.dp
        // clip comes before background, so the highlight fill takes the rounded shape.
        containerModifier = containerModifier
            .clip(RoundedCornerShape(inset))
            .background(LocalAppColors.current.highlight, RectangleShape)
            .padding(horizontal = 4.dp)
            .padding(bottom = inset)
    }
    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = matchState.text,
            color = LocalAppColors.current.textPrimary,
            maxLines = 1,
            style = adjustTextStyle(LocalAppTypography.current.label),
        )
        when (matchState.decoration) {
            StatusDecoration.Normal -> Unit
            StatusDecoration.Underline -> {
                Spacer(
                    modifier = Modifier
                        .background(LiveColor, RectangleShape)
                        .size(Dimens.underlineWidth, Dimens.underlineHeight),
                )
            }
            StatusDecoration.UnderLineAnimated -> {
                // This transition exists only while the state is UnderLineAnimated; switching to
                // another decoration drops it from the composition.
                val transition = rememberInfiniteTransition()
                // Read once per composition of this branch. The value is remembered, so
                // recomposition does not shift the blink. For example, a start time of 10_450 ms
                // gives an offset of 850 ms into the 1600 ms fade-out and fade-in cycle.
                val startTime = remember { System.currentTimeMillis() }
                // The start offset follows the wall clock, so every blinking underline shares one phase.
                val underlineAlpha = transition.animateFloat(
                    initialValue = 1f,
                    targetValue = 0f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 800, easing = FastOutLinearInEasing),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset((startTime % 1600).toInt(), StartOffsetType.FastForward),
                    ),
                )
                // Alpha is read inside the graphicsLayer block, so each animation frame updates
                // only the layer and does not recompose this Spacer.
                Spacer(
                    modifier = Modifier
                        .graphicsLayer { alpha = underlineAlpha.value }
                        .background(LiveColor, RectangleShape)
                        .size(Dimens.underlineWidth, Dimens.underlineHeight),
                )
            }
        }
    }
}

@Composable
fun TeamColumn(
    team: MatchTeam?,
    numberPadding: Int,
    startPadding: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = adjustTextStyle(LocalAppTypography.current.label),
    isUppercase: Boolean = false,
) {
    // The 6 dp gap sits on the side of each red-card bar that faces the center, because
    // startPadding flips the padding side.
    val cardSpacing = 6.dp
    val horizontalAlignment: Alignment.Horizontal
    val cardPadding: PaddingValues
    val textAlign: TextAlign
    // The home column (startPadding true) aligns its name and bars toward the center at End; the
    // away column mirrors this at Start.
    if (startPadding) {
        horizontalAlignment = Alignment.End
        cardPadding = PaddingValues(start = cardSpacing)
        textAlign = TextAlign.End
    } else {
        horizontalAlignment = Alignment.Start
        cardPadding = PaddingValues(end = cardSpacing)
        textAlign = TextAlign.Start
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        // Uppercasing applies only to a present name; a null team or name falls back to the
        // generic TBD string.
        val name = team?.name?.let { if (isUppercase) it.uppercase() else it }
        StyledText(
            text = name ?: stringResource(R.string.generic_tbd),
            isBold = team?.isWinner ?: false,
            textAlign = textAlign,
            style = style,
        )
        Row {
            // Draws one bar per red card; zero draws none. Each bar is sized 16 by 2 dp, and its
            // padding comes before background, so the colour fills 10 dp. For example, two home
            // red cards give two 10 dp red strips, each with a 6 dp gap on its start side.
            repeat(times = numberPadding) {
                Spacer(
                    modifier = Modifier
                        .size(16.dp, 2.dp)
                        .padding(cardPadding)
                        .background(RedCardColor, RectangleShape),
                )
            }
        }
    }
}

@Composable
fun StyledText(
    text: String,
    isBold: Boolean,
    textAlign: TextAlign,
    style: TextStyle,
) {
    // A winner's name is set at W900 and any other name at W600, overriding whatever weight the
    // passed style had.
    val textStyle = style.copy(fontWeight = if (isBold) FontWeight.W900 else FontWeight.W600)
    TextSurface(
        text = text,
        style = textStyle,
        color = LocalAppColors.current.textPrimary,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
