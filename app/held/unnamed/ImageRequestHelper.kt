package unnamed

import android.graphics.Bitmap
import android.os.Build

import coil.request.ImageRequest
import coil.request.NullRequestDataException

/** Builds and checks the decoding options of image requests. */
class ImageRequestHelper(
    val imageLoader: ImageLoaderCore,
    val lock: ConnectivityState,
    logger: Logger4,
) {

    /** Decides whether hardware bitmaps may be used. */
    val referenceCounter: ItemSelectionState = when {
        // Checked first, so the policy turns hardware bitmaps off on every API level.
        HardwareBitmapPolicy.disabled -> ConstantFlag(value = false)
        // API 26 and 27 get a LimitedHardwareFlag. All other levels allow hardware bitmaps
        // outright.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 -> LimitedHardwareFlag(logger)
        else -> ConstantFlag(value = true)
    }

    /** Create a [ImageOptions2] bound to [request] and [sizeResolver]. */
    fun createRequestOptions(
        request: ImageRequest,
        sizeResolver: SizeValue,
    ): ImageOptions2 {
        val transformations = request.transformations
        // Order matters: when transformations exist and the config is not allowed, ARGB_8888 is
        // chosen before any hardware check runs.
        val bitmapConfig = when {
            // Ensure the config is in allowed configs.
            transformations.isNotEmpty() && request.bitmapConfig !in SupportedConfigs.allowedConfigs() -> {
                Bitmap.Config.ARGB_8888
            }
            // Hardware bitmaps need the request, its target and the size to allow them.
            request.bitmapConfig == Bitmap.Config.HARDWARE && (!isConfigAllowed(request, request.bitmapConfig) || !referenceCounter.isHardwareAllowedFor(sizeResolver)) -> {
                Bitmap.Config.ARGB_8888
            }
            // Else use the request's config.
            else -> request.bitmapConfig
        }
        // If either dimension is undefined, FIT is used whatever scale the request asked for.
        val scale = if (sizeResolver.width == Dimension.Undefined || sizeResolver.height == Dimension.Undefined) {
            ImageScale.FIT
        } else {
            request.scale
        }
        return ImageOptions2(
            context = request.context,
            config = bitmapConfig,
            colorSpace = request.colorSpace,
            size = sizeResolver,
            scale = scale,
            interceptors = RequestUtils.defaultTransformation(request),
            allowInexactSize = request.allowInexactSize && transformations.isEmpty() && bitmapConfig != Bitmap.Config.ALPHA_8,
            allowRgb565 = request.allowRgb565,
            playbackDuration = request.playbackDuration,
            diskCachePolicy = request.diskCachePolicy,
            memoryCachePolicy = request.memoryCachePolicy,
            callback = request.callback,
            allowRGB565 = request.allowRGB565,
            allowMDL = request.allowMDL,
            allowGemini = request.allowGemini,
        )
    }

    /**
     * Returns [options] with a usable bitmap config and network cache policy,
     * or [options] itself if nothing has to change.
     */
    fun sanitizeConfig(options: ImageOptions2): ImageOptions2 {
        var autoBitmapConfig = options.config
        var networkCachePolicy = options.allowGemini

        var updated = false
        // This checks again at sanitize time, without a size, and may undo a HARDWARE config
        // chosen earlier.
        if (autoBitmapConfig == Bitmap.Config.HARDWARE && !referenceCounter.isHardwareAllowed()) {
            autoBitmapConfig = Bitmap.Config.ARGB_8888
            updated = true
        }
        // Connectivity is only queried when the policy allows reads. The refresh and the isOnline
        // read happen under one lock, so the value read is the refreshed one.
        if (options.allowGemini.readEnabled) {
            val online = synchronized(lock) {
                lock.refresh()
                lock.isOnline
            }
            if (!online) {
                networkCachePolicy = CacheMode.DISABLED
                updated = true
            }
        }

        // Return this if we can without allocating.
        if (!updated) return options
        // Only the bitmap config and the network policy change. All other options are copied from
        // options.
        return ImageOptions2.copyWith(
            options,
            autoBitmapConfig,
            networkCachePolicy,
        )
    }

    companion object {
        /**
         * Builds the error result for [request] failing with [e].
         */
        fun errorResult(
            request: ImageRequest,
            e: Throwable,
        ): ErrorResult {
            return ErrorResult(
                drawable = if (e is NullRequestDataException) {
                    val fallbackDefault = request.defaults.fallback
                    // Null data prefers the fallback drawable, then the error drawable.
                    RequestUtils.resolveDrawable(request, request.fallbackResId, request.fallbackDrawable, fallbackDefault) ?: run {
                        val errorDefault = request.defaults.error
                        RequestUtils.resolveDrawable(request, request.errorResId, request.errorDrawable, errorDefault)
                    }
                } else {
                    // Failures other than null data skip the fallback and use only the error
                    // drawable.
                    val errorDefault = request.defaults.error
                    RequestUtils.resolveDrawable(request, request.errorResId, request.errorDrawable, errorDefault)
                },
                request = request,
                throwable = e,
            )
        }

        /** Return true if [request] may use [config]. */
        fun isConfigAllowed(
            request: ImageRequest,
            config: Bitmap.Config,
        ): Boolean {
            // Non-hardware configs are always allowed. For HARDWARE, a target that is not
            // view-backed, has no view, or whose view is detached is allowed.
            return when (config) {
                Bitmap.Config.HARDWARE -> {
                    // The request has to allow hardware bitmaps.
                    if (!request.allowHardware) {
                        return false
                    }

                    // An attached view without hardware acceleration can't draw hardware bitmaps.
                    (request.target as? ViewBackedTarget)
                        ?.getView()
                        ?.let { view -> !view.isAttachedToWindow || view.isHardwareAccelerated }
                        ?: true
                }
                else -> true
            }
        }
    }
}
