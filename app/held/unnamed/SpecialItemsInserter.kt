/*
 * Inserts ad items into item lists ahead of chosen positions, taking ad content from the provider.
 * insertSpecialItemsAt uses fixed steps of 12. addSpecialItems uses adFrequency, can swap in grid
 * ads and can put a header at the front.
 */
package unnamed

public class SpecialItemsInserter(
    private val provider: LegalLinksProvider
) {
    public fun insertSpecialItemsAt(items: ImmutableList<TimelineEvent>): ImmutableList<TimelineEvent> =
        ImmutableListFactory.builder<TimelineEvent>().apply {
            items.forEachIndexed { index, item ->
                when {
                    // Ads go before the item: 40 items get ads before indices 12, 24 and 36,
                    // giving 43 entries, with the primary link fetched at 36 and each later
                    // multiple of 12.
                    index == 12 -> provider.getSecondaryLink().also { add(TimelineEvent.Ad(it)) }
                    index == 24 -> provider.getTertiaryLink().also { add(TimelineEvent.Ad(it)) }
                    index >= 36 && index % 12 == 0 -> provider.getPrimaryLink().also {
                        add(TimelineEvent.Ad(it))
                    }
                }
                add(item)
            }
        }.build()

    public fun addSpecialItems(
        items: ImmutableList<PageItem>,
        insertAds: Boolean,
        adFrequency: Int,
        useGridForSecondary: Boolean,
        delayGridAd: Boolean,
        addHeader: Boolean
    ): ImmutableList<PageItem> {
        val builder = ImmutableListFactory.builder<PageItem>()

        if (insertAds) {
            // Branch order matters: index 0 also satisfies index % adFrequency == 0 but takes only
            // the header branch. An adFrequency of 0 makes index % adFrequency throw at index 1.
            PageItemLists.toPageItems(items).forEachIndexed { index, item ->
                when {
                    // The builder is still empty here, so the header lands first.
                    index == 0 -> addHeaderAd(builder, addHeader, provider)
                    index == adFrequency -> builder.add(PageItem.Ad(provider.getSecondaryLink()))
                    index == 2 * adFrequency -> addAd(builder, useGridForSecondary, provider) {
                        provider.getTertiaryLink()
                    }
                    // At 4 × adFrequency, delayGridAd swaps in a grid ad; frequency 5 places it
                    // before index 20.
                    index % adFrequency == 0 -> addAd(builder, delayGridAd && index == 4 * adFrequency, provider) {
                        provider.getPrimaryLink()
                    }
                }
                builder.add(item)
            }
        } else {
            builder.addAll(PageItemLists.toPageItems(items))
            // Without ads, the header is added only to a non-empty list.
            if (builder.isNotEmpty()) {
                addHeaderAd(builder, addHeader, provider)
            }
        }
        return builder.build()
    }

    public fun buildHeaderItem(): PageItem.Ad =
        PageItem.Ad(AdType2.BottomBanner(provider.config.headerTitle, provider.config.headerSubtitle))

    private fun addAd(
        builder: ImmutableListBuilder<PageItem>,
        addGridAd: Boolean,
        provider: LegalLinksProvider,
        fallback: () -> AdType2
    ) {
        val adItem = if (addGridAd) {
            PageItem.Ad(AdType2.PageTypeGrid(provider.config.gridTitle, null))
        } else {
            PageItem.Ad(fallback())
        }
        builder.add(adItem)
    }

    private fun addHeaderAd(
        builder: ImmutableListBuilder<PageItem>,
        addHeader: Boolean,
        provider: LegalLinksProvider
    ) {
        // The header item is always built; it is only added when requested.
        val firstAdItem = buildHeaderItem().takeIf { addHeader }
        // Inserting at 0 puts the header ahead of everything already built.
        firstAdItem?.let { builder.add(0, it) }
    }
}
