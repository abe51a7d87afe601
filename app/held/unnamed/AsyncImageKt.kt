/*
 * Turns a model into a Coil ImageRequest, keeps one painter for the request, and draws it in a
 * layout with no children. The request first gets a size resolver unless it already defines its
 * own. The painter is created once and then gets the current transform, callbacks, scale, loader
 * and request on every recomposition. AsyncImageContent then adds optional semantics, optional
 * clipping and a ContentPainterElement around EmptyMeasurePolicy. When the size resolver is a
 * MeasurePolicyState, it is also added to the modifier chain, so that layout can pass it the size
 * that the image gets.
 */
package unnamed

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.ContentPainterElement
import coil.request.ImageRequest

@Composable
fun AsyncImage(
    model: ModelHolder,
    contentDescription: String?,
    modifier: Modifier,
    transform: (pb0.a) -> pb0.a,
    onState: ((pb0.a) -> Unit)?,
    alignment: ub,
    contentScale: qx3,
    alpha: Float,
    colorFilter: ColorFilter2?,
    filterQuality: Int,
    clipToBounds: Boolean,
) {
    val imageData = model.data
    // A request that already defines its size resolver is used as is; otherwise one is attached.
    val requestContext: ImageRequest =
        if (imageData is ImageRequest && imageData.definedOptions.sizeResolver != null) {
            imageData
        } else {
            // With contentScale qx3.a.e the fixed kjg.b is used. Any other scale gets a
            // MeasurePolicyState that is kept across recompositions.
            val resolver: fge = if (contentScale == qx3.a.e) kjg.b else remember { MeasurePolicyState() }
            if (imageData is ImageRequest) {
                // Keyed on both the data and the resolver, so the copy is rebuilt only when one of
                // them changes.
                remember(imageData, resolver) {
                    ImageRequest.newBuilder(imageData).apply {
                        sizeResolver = resolver
                        // Resolved values carried over from the original request are cleared, so
                        // they are not reused alongside the new size resolver.
                        resolvedLifecycle = null
                        resolvedSizeResolver = null
                        resolvedScale = null
                    }.build()
                }
            } else {
                // Read outside remember so that a new Context becomes a key and forces a new
                // request.
                val context = LocalContext.current
                remember(context, imageData, resolver) {
                    ImageRequest.Builder(context).apply {
                        data = imageData
                        sizeResolver = resolver
                        resolvedLifecycle = null
                        resolvedSizeResolver = null
                        resolvedScale = null
                    }.build()
                }
            }
        }

    // Create and remember the painter.
    Trace.beginSection("rememberAsyncImagePainter")
    val painter: pb0
    try {
        val request = kjg.c(requestContext)
        ub0.c(request)
        // remember has no keys, so the painter made at first composition is reused; the
        // assignments below keep it up to date instead of replacing it.
        painter = remember { pb0(request, model.imageLoader) }
        painter.v = transform
        painter.w = onState
        painter.E = contentScale
        painter.F = filterQuality
        painter.G = LocalInspectionMode.current
        painter.J.setValue(model.imageLoader)
        painter.I.setValue(request)
        painter.b()
    } finally {
        Trace.endSection()
    }

    // Create the child image.
    val sizeResolver = requestContext.sizeResolver
    AsyncImageContent(
        modifier = if (sizeResolver is MeasurePolicyState) modifier.then(sizeResolver) else modifier,
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        clipToBounds = clipToBounds,
    )
}

@Composable
fun AsyncImageContent(
    modifier: Modifier,
    painter: pb0,
    contentDescription: String?,
    alignment: ub,
    contentScale: qx3,
    alpha: Float,
    colorFilter: ColorFilter2?,
    clipToBounds: Boolean,
) {
    var semanticsModifier = modifier
    // Semantics are added only when a description is given; with null the image has no
    // description.
    if (contentDescription != null) {
        semanticsModifier = xzd.a(modifier, false, fjg(contentDescription, 0))
    }
    // A childless layout that draws the painter.
    Layout(
        modifier = (if (clipToBounds) tk1.b(semanticsModifier) else semanticsModifier)
            .then(
                ContentPainterElement(
                    painter = painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
                ),
            ),
        measurePolicy = EmptyMeasurePolicy,
    )
}
