/*
 * A data holder that exposes onImage as the ImageCreditSource's imageCreditInfo. Its toString uses
 * the name ImageMediaImageFragment.
 */
package unnamed

import unnamed.ImageCreditSource.ImageCredit

data class ImageMediaFragment(
    val typename: String,
    val onImage: ImageCredit
) : ImageCreditSource {

    override val imageCreditInfo: ImageCredit get() = onImage

    override fun toString(): String = "ImageMediaImageFragment(__typename=$typename, onImage=$onImage)"
}
