/*
 * Holds an image slot's size, two image URLs and visibility as observable mutable states. Each
 * uses structural equality, so assigning an equal value is not a change; style is fixed at
 * construction.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

class ImageSlotState(
    sizeState: SizeState,
    imageUrl: ImageUrl,
    secondaryImageUrl: ImageUrl,
    style: RequestHandler2,
    visible: Boolean
) {
    val sizeState: MutableState<SizeState> = StateFactory3.mutableStateOf(sizeState, StructuralEquality)
    val imageUrlState: MutableState<ImageUrl> = StateFactory3.mutableStateOf(imageUrl, StructuralEquality)
    val secondaryImageUrlState: MutableState<ImageUrl> = StateFactory3.mutableStateOf(secondaryImageUrl, StructuralEquality)
    val visibleState: MutableState<Boolean> = StateFactory3.mutableStateOf(visible, StructuralEquality)
    val style: RequestHandler2 = style
}
