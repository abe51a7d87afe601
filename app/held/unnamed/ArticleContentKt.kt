/*
 * Renders an article as a single vertical sequence of composables. ArticleContent forwards its
 * arguments to StickyArticleContent. StickyArticleContent keeps a remembered map of Boolean
 * states, derives enableAds from it, and wraps the layout in StickyScrollTransitioner.
 * ArticleContentLayout then emits the headline title, ads, video, tags, footer, teaser, cross
 * references, ad copy, the disclosed ad block and the caption in a fixed order. Each optional
 * block is skipped when its data is null or empty.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.n

@Composable
fun ArticleContent(
    article: ArticleItem.ArticleCard,
    showAdTitles: Boolean,
    fragmentManager: n?,
    fragmentFactory: suspend (String) -> Fragment,
    onAction: () -> Int,
) {
    // Forwards every argument unchanged, so both entry points draw the same content.
    StickyArticleContent(
        article = article,
        showAdTitles = showAdTitles,
        fragmentManager = fragmentManager,
        fragmentFactory = fragmentFactory,
        onAction = onAction
    )
}

@Composable
fun StickyArticleContent(
    article: ArticleItem.ArticleCard,
    showAdTitles: Boolean,
    fragmentManager: n?,
    fragmentFactory: suspend (String) -> Fragment,
    onAction: () -> Int,
) {
    // remember keeps the same map instance across recompositions. The layout receives that
    // instance, and enableAds is read from its current values.
    val states = remember { StateMap<Int, Boolean>() }
    // True when every tracked state is true, and also when nothing is tracked yet
    val enableAds = states.values.all { it }
    // The lambda's `it` is the StickinessProvider, which the layout hands only to
    // QuillCrossRefsContainer.
    StickyScrollTransitioner(article.brand, enableAds) {
        ArticleContentLayout(
            article = article,
            enableAds = enableAds,
            states = states,
            showAdTitles = showAdTitles,
            stickinessProvider = it,
            fragmentManager = fragmentManager,
            fragmentFactory = fragmentFactory,
            onAction = onAction
        )
    }
}

@Composable
fun ArticleContentLayout(
    article: ArticleItem.ArticleCard,
    enableAds: Boolean,
    states: StateMap<Int, Boolean>,
    showAdTitles: Boolean,
    stickinessProvider: StickinessProvider,
    fragmentManager: n?,
    fragmentFactory: suspend (String) -> Fragment,
    onAction: () -> Int,
) {
    val ad = article.ad
    val headline = article.headline
    headline?.title?.let {
        HeadlineTitle(it)
    }
    val brand = article.brand
    ad.top?.let {
        // Every AdRequest here passes the same showAdTitles and trailing 4. Only the slot (Content
        // or CrossRefs) and the ad data vary.
        AdLabel(
            AdRequest(AdSlot.Content(brand.id), it, showAdTitles, 4),
            Modifier
                .padding(top = if (headline?.title == null) 12.dp else 0.dp, bottom = 12.dp)
        )
    }
    // The video receives the same enableAds flag that is derived from the states map.
    VideoContainer(article, enableAds, showAdTitles)
    ad.middle?.let {
        AdLabel(
            AdRequest(AdSlot.Content(brand.id), it, showAdTitles, 4),
            Modifier
                .padding(top = 20.dp)
        )
    }
    ArticleTagRow(
        article.tags,
        Modifier
            .testTag("ARTICLE_TAG_ROW")
    )
    FooterInfo(
        article,
        Modifier
            .padding(horizontal = ArticleDimens.horizontalPadding)
            .testTag("ARTICLE_INFO")
    )
    ArticleTeaser(
        article.teaser,
        Modifier
            .padding(horizontal = ArticleDimens.horizontalPadding)
            .testTag("ARTICLE_TEASER")
    )
    // Unlike the top, middle and bottom ads, the content ad has no null check and is always
    // composed with article.contentAd as given.
    InlineAd(
        AdRequest(AdSlot.Content(brand.id), article.contentAd, showAdTitles, 4),
        PaddingValues(top = 32.dp)
    )
    // The spacer, the container and the CrossRefs-slot ad appear together or not at all. An empty
    // list drops all three.
    if (article.crossRefs.isNotEmpty()) {
        Spacer(
            Modifier
                .height(25.dp)
        )
        // This is the only call that receives the states map and the stickiness provider.
        QuillCrossRefsContainer(
            article.crossRefs,
            article.brand,
            stickinessProvider,
            enableAds,
            states,
            showAdTitles,
            article.sectionPillTag
        )
        InlineAd(
            AdRequest(AdSlot.CrossRefs(brand.id), article.crossRefsAd, showAdTitles, 4),
            PaddingValues(vertical = 32.dp)
        )
    }
    article.data.adCopy?.let { adCopy ->
        QuillStyledText(
            enableAds,
            article.brand,
            adCopy,
            LocalArticleTheme.current.palette
        )
    }
    ad.bottom?.let {
        AdLabel(
            AdRequest(AdSlot.Content(brand.id), it, showAdTitles, 4),
            Modifier
                .padding(top = 20.dp, bottom = if (headline?.caption == null) 20.dp else 0.dp)
        )
    }
    // With a null fragment manager this block is not composed, and fragmentFactory and onAction go
    // unused.
    if (fragmentManager != null) {
        AdInjectedDisclosed(
            fragmentManager,
            article.bannerAdUnit,
            article.adsContent,
            showAdTitles,
            fragmentFactory,
            onAction
        )
    }
    // The caption comes last, after every ad block.
    headline?.caption?.let {
        HeadlineCaption(it)
    }
}
