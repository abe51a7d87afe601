/*
 * Maps offer state to a UI model where each item carries the bookmaker's name and logo URL, a
 * call-to-action link and label, a term and a title.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.toPersistentList

class DefaultUiModelMapper(
    private val session: MonetizationStatus
) {
    fun toUiModel(offersState: OffersState?): OffersUiModel? {
        // The monetization check comes first, so an unmonetized session gets null even when offers
        // exist.
        if (!session.isMonetized) return null
        return offersState?.offers
            ?.map { offer ->
                OffersUiModel.Item(
                    bookmaker = offer.bookmaker.let {
                        OffersUiModel.Bookmaker(
                            name = it.name.value,
                            iconUrl = ImageUrl(it.logo.value)
                        )
                    },
                    cta = offer.cta.let { OffersUiModel.Cta(cta = it.url, ctaText = it.label.value) },
                    term = offer.term,
                    title = offer.title
                )
            }
            ?.toPersistentList()
            ?.takeIf { it.isNotEmpty() }
            ?.let { OffersUiModel(offers = it) }
    }
}
