package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Photo card component showing the card's image.
 * A status chip is laid over the image once it has loaded.
 *
 * @param card The card data to display
 * @param onSelect Callback when card is clicked
 * @param modifier Modifier for Surface styling
 * @param selected Whether the card's bottom corners are rounded
 * @param elevation Factor applied to the image's graphics layer
 * @param padding Animation timings of the status chip
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun photoCard(
    card: MatchCardData,
    onSelect: (MatchCardData) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    elevation: Float = 1.2f,
    padding: Bounds = Bounds(0),
) {

    // Holds the card height in pixels, measured by onSizeChanged. It stays 0 until the first
    // layout, so the first frame draws with no vertical shift.
    var cardHeight: Float by remember { mutableStateOf(0f) }

    // Set once the image has loaded; survives configuration changes
    val imageLoaded = rememberSaveable { mutableStateOf(false) }

    // Only the bottom corners are rounded, and only when selected is true. Otherwise the card has
    // square corners.
    val shape = if (selected) RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp) else RectangleShape
    val colorScheme = LocalColorScheme.current
    // The aspect ratio is width / height = 2:3, so a card 300px wide is 450px tall.
    Surface(
        onClick = { onSelect(card) },
        modifier = modifier.then(
            Modifier
                .aspectRatio(0.6666667f)
                .onSizeChanged { cardHeight = it.height.toFloat() }
        ),
        shape = shape,
        color = colorScheme.surface(),
    ) {
        // Card image
        val playerCardData = card
        val imageUrl: ImageUrl = playerCardData.imageUrl

        // onLayout sets imageLoaded and nothing here clears it, so the chip stays visible once
        // shown, including after a configuration change.
        ImageFromUrl(
            imageUrl = imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Scale the image and keep it anchored to the top of the card
                    scaleX = elevation
                    scaleY = elevation
                    // The scale is applied about the centre, which pushes the top edge up by
                    // height * (elevation - 1) / 2. This shift moves it back down. With height
                    // 450px and elevation 1.2: 450 * 0.2 / 2 = 45px, so the overflow is cut only
                    // at the bottom.
                    translationY = cardHeight * (elevation - 1f) / 2f
                },
            placeholder = ImagePlaceholderProperties(
                size = LocalImageSizes.current.placeholder,
            ),
            size = ImageSizeSpec(),
            onLayout = { imageLoaded.value = true },
        )

        // Status chip overlay, shown once the image has loaded
        statusChip(
            selected = imageLoaded.value,
            tag = playerCardData.tags.firstOrNull(),
            label = playerCardData.title,
            padding = padding
            )
    }
}

/**
 * Status chip shown at the bottom of the card over a dark gradient.
 *
 * @param selected Whether to show the chip
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun statusChip(
    selected: Boolean,
    tag: Tag?,
    label: String,
    padding: Bounds = Bounds(0),
) {

    // The chip enters after delayMillis but exits after labelDelayMillis. The label's own exit has
    // no delay, so when labelDelayMillis is positive the label leaves before the chip fades. The {
    // it } offset slides each element in and out by its full height from below.
    AnimatedVisibility(
        visible = selected,
        enter = slideInVertically(tween(padding.durationMillis, padding.delayMillis)) { it } +
            fadeIn(tween(padding.durationMillis, padding.delayMillis)),
        exit = slideOutVertically(tween(padding.durationMillis, padding.labelDelayMillis)) { it } +
            fadeOut(tween(padding.durationMillis, padding.labelDelayMillis))
    ) {
        // The gradient runs from transparent at the top to 75% black at the bottom, behind the
        // white text. Arrangement.Bottom stacks the tag and the label at that dark end.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0f),
                            Color.Black.copy(alpha = 0.3f),
                            Color.Black.copy(alpha = 0.75f),
                        )
                    )
                ),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // A null tag draws no tag row. Only the first tag of the card is ever passed in.
            tag?.apply {
                LabelledRow(
                    this,
                    color = Color.White,
                    modifier = Modifier.padding(start = 18.dp, bottom = 10.dp),
                    padding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                    style = LocalAppTypography.current.tagLabel,
                )
            }
            // The label animates on its own timings inside the chip
            uppercaseHeader(
                text = label,
                modifier = Modifier.animateEnterExit(
                    enter = slideInVertically(tween(padding.labelDurationMillis, padding.labelDelayMillis)) { it } +
                        fadeIn(tween(padding.labelDurationMillis, padding.labelDelayMillis)),
                    exit = slideOutVertically(tween(padding.labelDurationMillis, 0)) { it } +
                        fadeOut(tween(padding.labelDurationMillis, 0)),
                ),
            )
        }
    }
}

/**
 * Label text shown in upper case.
 *
 * @param text The header text (will be converted to uppercase)
 * @param modifier Modifier for styling
 */
@Composable
fun uppercaseHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Kotlin's uppercase() ignores the device locale, so the header text is the same in every
    // language setting.
    TextSurface(
        text = text.uppercase(),
        style = LocalAppTypography.current.header,
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        color = Color.White,
    )
}
