/*
 * Saves a LayoutVectors as just its visible-state flag. Restore rebuilds it from this saver's
 * fixed source, images and style plus that flag.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

private class ImageUrlPairMapper(
    val source: ImageSource,
    val primaryImage: ImageUrl,
    val secondaryImage: ImageUrl,
    val style: ImageStyle,
) : Saver<LayoutVectors, Boolean> {
    override fun SaverScope.save(value: LayoutVectors): Boolean =
        value.visibleState.value

    override fun restore(value: Boolean): LayoutVectors? =
        LayoutVectors(source, primaryImage, secondaryImage, style, value)
}
