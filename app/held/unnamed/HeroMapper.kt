package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

class HeroMapper(private val imageUrlProvider: Network2) {
    fun toHeroModel(sourceData: ImageCreditSource?): ImageWithCopyright {
        // A null source or missing credit info still passes a null url with the hero kind.
        val imageUrl = imageUrlProvider.toImageUrl(sourceData?.imageCreditInfo?.url, ImageKind.Hero)
        // Credit is null when the source or its credit info is null.
        return ImageWithCopyright(imageUrl.value, sourceData?.imageCreditInfo?.credit)
    }
}
