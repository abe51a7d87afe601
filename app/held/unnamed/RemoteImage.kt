/*
 * Shows images from a resource id, a sized source or a URL through one generic AsyncImage
 * composable. Each of the three wrappers only picks a model, default scaling and placeholder
 * before calling AsyncImage. AsyncImage keeps a saveable size state and derives a resolved flag
 * from it. That flag, together with the loading state, placeholder and model, feeds a display
 * state that the placeholder and layout modifiers read. It then builds a request, client, clip
 * shape and optional crossfade transform and hands them all to AsyncImageContent.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Passes placeholder as null, while the other two wrappers default to the app icon placeholder;
 * crops by default.
 */
@Composable
fun ImageFromResource(
    resId: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ImageColorFilter = ImageColorFilter.None,
    contentDescription: String? = null,
    loadingState: ImageLoadingState = ImageLoadingState.Placeholder,
    sizeSpec: ImageSizeSpec = ImageSizeSpec.Auto,
    crossfade: Boolean = false,
    useIntrinsicSize: Boolean = false,
    onSuccess: (() -> Unit)? = null
) {
    AsyncImage(
        model = resId,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
        loadingState = loadingState,
        placeholder = null,
        contentDescription = contentDescription,
        sizeSpec = sizeSpec,
        crossfade = crossfade,
        sizeToIntrinsics = useIntrinsicSize,
        onSuccess = onSuccess
    )
}

/**
 * Fits by default and does not forward sizeToIntrinsics, so AsyncImage uses its false default; the
 * shape comes from the source's declared dimensions instead.
 */
@Composable
fun SizedImage(
    source: SizedImageSource,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ImageColorFilter = ImageColorFilter.None,
    loadingState: ImageLoadingState = ImageLoadingState.Placeholder,
    placeholder: ImagePlaceholderProperties = AppIconDefaults.createAppIcon(),
    contentDescription: String? = null,
    sizeSpec: ImageSizeSpec = ImageSizeSpec.Auto,
    crossfade: Boolean = false,
    onSuccess: (() -> Unit)? = null
) {
    // Width 1600 and height 900 give a ratio of 1600f / 900f ≈ 1.78. If either dimension is null,
    // the caller's modifier is used unchanged.
    val sizedModifier = with(source) {
        val srcW = width
        val srcH = height
        if (srcW != null && srcH != null) {
            // The aspect ratio is chained after the caller's modifier, so the caller's own size
            // constraints are applied first.
            modifier.then(Modifier.aspectRatio(srcW.toFloat() / srcH.toFloat()))
        } else {
            modifier
        }
    }
    AsyncImage(
        model = source.url,
        modifier = sizedModifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
        loadingState = loadingState,
        placeholder = placeholder,
        contentDescription = contentDescription,
        sizeSpec = sizeSpec,
        crossfade = crossfade,
        onSuccess = onSuccess
    )
}

@Composable
fun ImageFromUrl(
    url: ImageUrl,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ImageColorFilter = ImageColorFilter.None,
    loadingState: ImageLoadingState = ImageLoadingState.Placeholder,
    placeholder: ImagePlaceholderProperties = AppIconDefaults.createAppIcon(),
    contentDescription: String? = null,
    sizeSpec: ImageSizeSpec = ImageSizeSpec.Auto,
    crossfade: Boolean = false,
    useIntrinsicSize: Boolean = false,
    onSuccess: (() -> Unit)? = null
) {
    // Unwraps the ImageUrl so the request gets its raw value.
    AsyncImage(
        model = url.value,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
        loadingState = loadingState,
        placeholder = placeholder,
        contentDescription = contentDescription,
        sizeSpec = sizeSpec,
        crossfade = crossfade,
        sizeToIntrinsics = useIntrinsicSize,
        onSuccess = onSuccess
    )
}

@Composable
fun <T : Any?> AsyncImage(
    model: T,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ImageColorFilter = ImageColorFilter.None,
    loadingState: ImageLoadingState = ImageLoadingState.Placeholder,
    placeholder: ImagePlaceholderProperties? = null,
    contentDescription: String? = null,
    sizeSpec: ImageSizeSpec = ImageSizeSpec.Auto,
    crossfade: Boolean = false,
    sizeToIntrinsics: Boolean = false,
    onSuccess: (() -> Unit)? = null
) {
    // The remembered factory object is the init for rememberSaveable, so the size state is
    // restored when the composable is recreated.
    val sizeState = rememberSaveable(init = remember { ImageSizeStateFactory() })
    // The calculation object is remembered per sizeState instance, so it is rebuilt only when that
    // state object changes.
    val isSizeResolved = rememberDerivedState(
        calculation = remember(sizeState) { ImageSizeStateProvider(sizeState) }
    )
    // The keys passed are loadingState, placeholder and model, and the calculation also reads
    // isSizeResolved.
    val displayState = rememberDerivedState(
        loadingState, placeholder, model,
        calculation = ImageDisplayStateProvider(loadingState, placeholder, model, isSizeResolved)
    )

    val context = LocalContext.current

    // Keyed only on model, so a later change to sizeSpec or the context does not rebuild the
    // request.
    val request = remember(model) {
        val builder = ImageRequest.Builder(context)
        builder.data = model
        when (sizeSpec) {
            is ImageSizeSpec.Fixed -> {
                // A Fixed spec with size greater than 0 gets a transition runner built from that
                // size and 2. A size of 0 or below falls back to the same shared factory that Auto
                // uses.
                builder.transitionFactory =
                    if (sizeSpec.size > 0) {
                        ImageTransitionRunner.Factory(sizeSpec.size, 2)
                    } else {
                        SessionController.Factory.instance
                    }
            }

            is ImageSizeSpec.Auto -> {
                builder.transitionFactory = SessionController.Factory.instance
            }
        }
        builder.build()
    }

    // Called on every recomposition, since it is outside remember.
    val client = ClientFactory.buildClient(LocalContext.current)

    // Clip shape chosen by the color filter, or none
    val colorFilterModifier = remember(colorFilter) {
        when (colorFilter) {
            // Rounded uses the default corners, while RoundedUniform builds corners from its own
            // radius.
            ImageColorFilter.Rounded -> RoundedCornersFactory.DEFAULT_CORNERS
            is ImageColorFilter.RoundedUniform -> {
                RoundedCornersFactory.ofUniform(colorFilter.radius)
            }

            ImageColorFilter.None -> null
        }
    }

    val baseModifier = androidx.compose.animation.k.a()

    // Apply shape based on color filter
    val shapedModifier =
        if (colorFilterModifier != null) {
            // The shape is applied through a graphics layer only when the color filter produced
            // one.
            ModifierAndStoreFactory.withGraphicsLayerShape(baseModifier, colorFilterModifier)
        } else {
            baseModifier
        }

    // The placeholder modifier and the layout callback both read the same displayState.
    val layoutModifier = androidx.compose.ui.layout.b.a(
        shapedModifier.composed(factory = PlaceholderModifierFactory(placeholder, displayState)),
        ImageLayoutCallback(displayState)
    )

    // Apply size-to-intrinsics modifier if needed
    val finalModifier = modifier.then(
        if (sizeToIntrinsics && isSizeResolved.value) {
            // Only after the size resolves is the aspect ratio taken from sizeState. Until then,
            // the layout has no intrinsic ratio.
            layoutModifier.aspectRatio(sizeState.size())
        } else {
            layoutModifier
        }
    )

    // Without crossfade the default painter transform is used
    val transform = when (crossfade) {
        false -> ImagePainterTransforms.DEFAULT
        true -> {
            // The transform state starts as null, and the updater is remembered over it once.
            val transformState = remember { mutableStateOf(null) }
            remember { MutableStateUpdater(transformState, 1) }
        }
    }

    // Rebuilt when sizeState or onSuccess changes, so a new success callback takes effect.
    val onState = remember(sizeState, onSuccess) { ImageStateCallback(onSuccess, sizeState) }

    // The request, the default model-equality delegate and the client are bundled into one load
    // state for the content composable.
    AsyncImageContent(
        ImageLoadState(request, ModelEqualityDelegates.DEFAULT, client),
        contentDescription,
        finalModifier,
        transform,
        onState,
        ImageDefaults.alignment,
        contentScale,
        1f,
        null,
        1,
        true
    )
}
