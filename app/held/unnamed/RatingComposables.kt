/*
 * Shows a dismissible feedback card that either collects a one-to-five star rating or offers a
 * single feedback button, chosen by the FeedbackWidget subtype. RatingRouter owns a saveable
 * dismissed flag, and each close or selection callback reports to the view model and then sets
 * that flag, so AnimatedContent fades the card out. RatingToggleSurface also keeps its own
 * saveable rating and rated state and clears its content as soon as either callback fires.
 * RatingPrompt holds no state and only forwards clicks. RatingStars turns the current rating into
 * five filled or empty stars.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.nornera.mobile.android.common.editorial.R

/**
 * Shows the rating prompt.
 */
@Composable
fun RatingRouter(
    config: FeedbackWidget,
    analyticsTracker: AnalyticsTracker.Reporter,
    modifier: Modifier = Modifier,
    viewModel: RatingViewModel = viewModel(),
) {
    // rememberSaveable keeps the flag across configuration changes and saved-state recreation, so
    // a dismissed card stays dismissed.
    val dismissed = rememberSaveable { mutableStateOf(false) }

    // Once dismissed is true the content lambda emits nothing, so the fade ends on an empty slot
    // and the card does not come back.
    AnimatedContent(
        targetState = dismissed.value,
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { isDismissed ->
        if (!isDismissed) {
            // Read inside the content lambda so the current handler is handed to the view model
            // with each selection.
            val uriHandler = LocalUriHandler.current
            when (config) {
                is FeedbackWidget.Rating -> {
                    // Both branches report to the view model first and then dismiss, so every
                    // close or pick is recorded once before the card fades.
                    val onClose = {
                        viewModel.onClose(config)
                        dismissed.value = true
                    }
                    // The chosen star count goes to the view model together with the config and
                    // the tracker.
                    RatingToggleSurface(
                        modifier = modifier,
                        onClose = onClose,
                        onRatingSelected = { rating ->
                            viewModel.onRatingSelected(config, rating, analyticsTracker, uriHandler)
                            dismissed.value = true
                        }
                    )
                }
                is FeedbackWidget.Survey -> {
                    val onClose = {
                        viewModel.onClose(config)
                        dismissed.value = true
                    }
                    // In the survey case no rating is collected; the button click only asks the
                    // view model to request feedback.
                    RatingPrompt(
                        modifier = modifier,
                        onClose = onClose,
                        onRatingSelected = {
                            viewModel.onFeedbackRequested(config, analyticsTracker, uriHandler)
                            dismissed.value = true
                        },
                    )
                }
            }
        }
    }
}

/**
 * Row of five stars; the stars up to [rating] are filled.
 *
 * @param rating the consumer rating out of 5
 * @param onRatingSelected invoked when a rating is selected
 */
@Composable
fun RatingStars(
    rating: Int,
    onRatingSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
    ) {
        // Pairs each score 1 to 5 with whether it is at or below rating; for example, rating 3
        // fills 1, 2 and 3 and leaves 4 and 5 empty, and rating 0 leaves all five empty.
        for ((hasRating, score) in (1..5).map { score -> (score <= rating) to score }) {
            // Each star crossfades on its own between filled and empty when rating changes, and is
            // passed its own score.
            Crossfade(targetState = hasRating) { filled ->
                Star(filled, score, onRatingSelected)
            }
        }
    }
}

/**
 * Star card with a close icon whose rating and rated flag survive recreation, so the content stays
 * hidden after a pick even before the parent dismisses it.
 */
@Composable
fun RatingToggleSurface(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onRatingSelected: (Int) -> Unit,
) {
    // Starts at 0, so no star is filled until the user picks one.
    var rating by rememberSaveable { mutableStateOf(0) }
    var rated by rememberSaveable { mutableStateOf(false) }

    Surface(
        modifier = modifier.then(Modifier.wrapContentHeight().fillMaxWidth()),
        shape = RoundedCornerShape(RatingDefaults.CornerRadius),
        color = RatingDefaults.backgroundColor(),
    ) {
        // Content is shown only while not rated, so after a close or a pick the surface remains
        // but is empty.
        AnimatedContent(
            targetState = !rated
        ) { notRated ->
            if (notRated) {
                Column {
                    Row {
                        Text(
                            text = stringResource(R.string.component_rating_enjoyingTheApp)
                                .uppercase(),
                            style = MaterialTheme.typography.overline,
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .align(Alignment.CenterVertically)
                                .padding(start = 8.dp)
                        )
                        // Closing also sets rated, which hides the content locally before onClose
                        // runs. The tint is onSurface composited over surface and then set to 60
                        // percent alpha.
                        Icon(
                            painterResource(id = R.drawable.ic_close),
                            modifier = Modifier
                                .size(40.dp, 40.dp)
                                .padding(8.dp)
                                .clickable(onClick = {
                                    rated = true
                                    onClose()
                                }),
                            tint = Color(
                                MaterialTheme.colors.onSurface.compositeOver(
                                    MaterialTheme.colors.surface
                                ).copy(alpha = 0.60f).toArgb()
                            ),
                            contentDescription = stringResource(R.string.component_accessibility_close),
                        )
                    }
                    Divider()
                    // Stores the pick so the stars show it, reports it, then sets rated so the
                    // content hides.
                    RatingStars(rating) { r ->
                        rating = r
                        onRatingSelected(r)
                        rated = true
                    }
                }
            }
        }
    }
}

/**
 * Card with a close icon, a description naming the app, and one button. It keeps no state, so
 * hiding after a click is left to the caller.
 */
@Composable
fun RatingPrompt(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onRatingSelected: () -> Unit,
) {
    Surface(
        modifier = modifier.then(Modifier.wrapContentHeight().fillMaxWidth()),
        shape = RoundedCornerShape(RatingDefaults.CornerRadius),
        color = RatingDefaults.backgroundColor(),
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(id = R.string.component_rating_enjoyingTheApp).uppercase(),
                    style = AppTheme.typography.overline,
                )
                AppIcon(
                    iconRes = R.drawable.ic_close,
                    size = IconSize.Custom(16.dp, 16.dp),
                    contentDescription = stringResource(R.string.component_accessibility_close),
                    tint = AppTheme.colors.onSurface,
                    modifier = Modifier.clickableIcon(onClick = onClose),
                )
            }
            AppDivider(
                modifier = Modifier.padding(top = 16.dp, bottom = 10.dp),
                color = AppTheme.colors.divider,
            )
            // The description string takes the app name as its format argument.
            AppText(
                text = stringResource(id = R.string.component_rating_description,
                    stringResource(R.string.app_name)),
                style = AppTheme.typography.subtitle1,
                modifier = Modifier
                    .padding(horizontal = 32.dp),
                color = AppTheme.colors.onSurface,
                textAlign = TextAlign.Center,
            )
            // The button passes no value to its callback, so no rating is collected in this
            // variant.
            AppTextButton(
                text = stringResource(id = R.string.component_rating_giveFeedback)
                    .uppercase(),
                onClick = onRatingSelected,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AppTheme.colors.onSurface,
            )
        }
    }
}
