/*
 * Builds feed domain blocks from trending-query components. A promo component becomes a
 * PromoBlock: its logo, text, background and call-to-action are copied over, image sizes go
 * through FocusTargetSearch, and every color is checked against one hex pattern before use. A
 * ticker component becomes a TickerBlock through a companion function that reads no instance
 * state.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex

/**
 * Maps trending component DTOs to feed component domain models.
 */
class ColorThemeMapper(
    private val themeProvider: OrderedListFactory,
    private val styleProvider: SessionHolder,
) {

    /**
     * Accepts only a leading # followed by exactly six hex digits in either case. "#f0705a"
     * passes, while "#FFF", "#FFFFFFFF" and "FFFFFF" all fail, and the caller then uses a fixed
     * default.
     */
    private val hexColorRegex = "^#[A-Fa-f\\d]{6}$".toRegex()

    fun mapComponent(component: GetTrendingQuery.OnPromo): ContentBlock.PromoBlock {
        // Each color falls back on its own. A null or malformed value gives white text, a black
        // background, black CTA text and #F0705A as the CTA background, so one bad color never
        // affects the other fields. A missing logo or background image stays null instead of
        // failing.
        val domain = FeedItem2.PromoWidgetItem(
            logo = component.logo?.urlWithSize?.let { img ->
                FocusTargetSearch.toSizedImageSource(img.url, img.width, img.height)
            },
            text = component.text.let { text ->
                FeedItem2.PromoWidgetItem.PromoText(
                    content = text,
                    color = ColorHex(
                        component.textColor?.takeIf { it.matches(hexColorRegex) } ?: "#FFFFFF",
                    ),
                )
            },
            background = FeedItem2.PromoWidgetItem.PromoBackground(
                image = component.image?.urlWithSize?.let { img ->
                    FocusTargetSearch.toSizedImageSource(img.url, img.width, img.height)
                },
                color = ColorHex(
                    component.backgroundColor?.takeIf { it.matches(hexColorRegex) } ?: "#000000",
                ),
            ),
            cta = component.cta.let { cta ->
                FeedItem2.PromoWidgetItem.PromoCta(
                    text = cta.text,
                    textColor = ColorHex(
                        cta.textColor?.takeIf { it.matches(hexColorRegex) } ?: "#000000",
                    ),
                    backgroundColor = ColorHex(
                        cta.backgroundColor?.takeIf { it.matches(hexColorRegex) } ?: "#F0705A",
                    ),
                    targetUrl = cta.url.value,
                )
            },
        )

        return ContentBlock.PromoBlock(domain)
    }

    companion object {
        /**
         * The ticker's title becomes the CTA text and urlLink.url becomes the link. No color
         * validation is done here.
         */
        fun mapTicker(component: GetTrendingQuery.OnTicker): ContentBlock.TickerBlock {
            return ContentBlock.TickerBlock(
                text = component.text,
                link = component.urlLink.url,
                ctaText = component.title,
            )
        }
    }
}
