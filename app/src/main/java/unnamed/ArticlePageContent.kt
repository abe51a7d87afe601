/*
 * Lays out article pages: a pull-to-refresh wrapper and one scrolling column shared by standard
 * articles and slide lists. The column shows category, title, media, author, teaser and then the
 * body. The body starts as HTML slides; articleElements turns them into a flat list of
 * ArticleElement blocks with regular expressions and HtmlCompat, and ArticleElementView draws each
 * block. ArticleMediaView maps the article's media to an image placeholder, parsed embed HTML or
 * an inline player.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Pull-to-refresh around the page: [isRefreshing] shows the indicator, a pull calls [onRefresh]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshContainer(isRefreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    // The indicator state follows isRefreshing and calls onRefresh when the user pulls.
    val state = rememberPullRefreshState(isRefreshing, onRefresh)
    Box(Modifier.fillMaxSize().pullRefresh(state)) {
        content()
        // The indicator is drawn after the content, so it sits on top at the top centre.
        PullRefreshIndicator(isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }
}

/** A standard article: headline, category, byline, teaser, then its body parts. No ads are placed in this build. */
@Composable
fun StandardArticleContent(
    article: ArticleContent.StandardArticle,
    isAdEnabled: Boolean,
    abTestVerticalArticle: FragmentManager? = null,
    adDataRepository: suspend (String) -> Fragment?,
    nextInvisibleSlideIndexProvider: () -> Int?,
) = ArticleColumn(article, article.contentList)

/** A slide list: its header and slides. */
@Composable
fun showAdSection(
    article: ArticleContent.SlideList,
    isAdEnabled: Boolean,
    abTestFragment: FragmentManager? = null,
    adDataRepository: suspend (String) -> Fragment?,
    nextInvisibleSlideIndexProvider2: () -> Int?,
) = ArticleColumn(article, article.contentList)

/**
 * Both public article composables end here. Anything passed as more is drawn after the body
 * blocks, and by default nothing is.
 */
@Composable
private fun ArticleColumn(article: ArticleContent, parts: List<SlideContent>, more: @Composable () -> Unit = {}) {
    val styles = LocalTextStyles.current
    val colors = LocalColorScheme.current
    // onLinkClick from this composition local is the single link handler for both the media and
    // the body blocks.
    val callbacks = DefaultConfigHolder.defaultConfig.current
    // The body parts are parsed once per article, not on every recomposition.
    val elements = remember(parts) {
        // Parts are concatenated in order. The when covers only SlideContent.Slide, so a new part
        // type needs a branch here.
        parts.flatMap { part ->
            when (part) {
                is SlideContent.Slide -> articleElements(part.body)
            }
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (article.category.isNotEmpty()) {
            Text(article.category, style = styles.captionLarge, color = colors.primary)
        }
        Text(article.title, style = styles.titleLarge, color = colors.textColor, modifier = Modifier.padding(top = 8.dp))
        // Media appears only when the common data has an image, and the article id is passed on as
        // the content id.
        article.commonImage?.let { ArticleMediaView(it.toMediaContent(), callbacks.onLinkClick, article.articleId) }
        article.author?.let {
            Text(it.name, style = styles.captionSmall, color = colors.secondaryText, modifier = Modifier.padding(top = 8.dp))
        }
        article.commonSubtitle?.let {
            Text(it, style = styles.bodySmall, color = colors.textColor, modifier = Modifier.padding(top = 12.dp))
        }
        elements.forEach { ArticleElementView(it, callbacks.onLinkClick) }
        more()
    }
}

/** The teaser of the article's common data. */
private val ArticleContent.commonSubtitle: String?
    get() = when (this) {
        is ArticleContent.StandardArticle -> _commonData.subtitle
        is ArticleContent.SlideList -> _commonData.subtitle
        is ArticleContent.LiveArticle -> _commonData.subtitle
    }

/** The media of the article's common data. */
private val ArticleContent.commonImage: ArticleMediaFragment?
    get() = when (this) {
        is ArticleContent.StandardArticle -> _commonData.image
        is ArticleContent.SlideList -> _commonData.image
        is ArticleContent.LiveArticle -> _commonData.image
    }

/**
 * The article's media as VideoContent draws it: a YouTube video is its embed (HtmlContent), a Facebook
 * video its poster with its credit (ShowImageWithCaption), an image its placeholder with its credit; an FC player
 * video is the inline AdContent (poster, play icon, "Full screen", which opens the FC player page).
 */
@Composable
fun ArticleMediaView(media: MediaContent, onLinkClick: (String) -> Unit, contentId: ContentId) {
    when (media) {
        is MediaContent.Image -> ArticleElementView(ArticleElement.Image(media.value.url, media.value.copyright))
        is MediaContent.Video -> when (val video = media.value) {
            is PosterSource.YT -> articleElements(video.embed).forEach { ArticleElementView(it, onLinkClick) }
            is PosterSource.FB -> ArticleElementView(ArticleElement.Image(video.poster.url, video.poster.copyright))
            is PosterSource.FCPlayer -> Box(Modifier.padding(top = 12.dp)) {
                AdContent(video, contentId, playOnLoad = false, useNavController = false, allowAutoplay = false)
            }
        }
    }
}

/** One block of an article body. */
sealed interface ArticleElement {
    data class Heading(val text: String) : ArticleElement
    data class Paragraph(val text: String) : ArticleElement
    /**
     * url is null when the image or figure has no double-quoted src; caption is null when there is
     * no figcaption.
     */
    data class Image(val url: String?, val caption: String?) : ArticleElement
    data class Embed(val url: String) : ArticleElement
}

/**
 * Case-insensitive, with dot matching newlines. The first alternative matches a paired block tag
 * whose closing name must equal the opening one (\1), capturing tag, attributes and inner HTML.
 * The second matches a lone <img>, capturing its attributes. Inner HTML is matched lazily, so it
 * ends at the first matching closing tag. Example: "<p>Hi</p><img src="a.jpg">" yields tag "p"
 * with inner "Hi", then a match with empty tag and attributes src="a.jpg".
 */
private val blockTag = Regex("""(?is)<(h[1-6]|p|blockquote|figure|iframe)\b([^>]*)>(.*?)</\1>|<img\b([^>]*)>""")
/**
 * Only double-quoted src values are found.
 */
private val srcAttr = Regex("""(?is)\bsrc\s*=\s*"([^"]*)"""")
private val captionTag = Regex("""(?is)<figcaption[^>]*>(.*?)</figcaption>""")

/**
 * FROM_HTML_MODE_COMPACT strips tags and decodes entities; trim then drops surrounding whitespace.
 */
private fun plain(html: String) = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

/** The blocks of an HTML body part: headings, paragraphs, images (figures) and embeds (iframes, social quotes). */
fun articleElements(html: String): List<ArticleElement> {
    // mapNotNull drops iframes without a src and classed blockquotes without an href.
    val blocks = blockTag.findAll(html).mapNotNull { match ->
        val (tag, attributes, inner, imageAttributes) = match.destructured
        when {
            tag.isEmpty() -> ArticleElement.Image(srcAttr.find(imageAttributes)?.groupValues?.get(1), null)
            // Exactly two characters starting with h means h1 to h6, since the regex admits
            // nothing else.
            tag.startsWith("h", ignoreCase = true) && tag.length == 2 -> ArticleElement.Heading(plain(inner))
            // A figure takes the first src inside it, which may be on a nested img, and the plain
            // text of its figcaption.
            tag.equals("figure", true) -> ArticleElement.Image(
                srcAttr.find(inner)?.groupValues?.get(1),
                captionTag.find(inner)?.groupValues?.get(1)?.let(::plain),
            )
            tag.equals("iframe", true) -> srcAttr.find(attributes)?.groupValues?.get(1)?.let { ArticleElement.Embed(it) }
            // Only a blockquote with a class attribute becomes an Embed of its first href. A
            // blockquote without one falls through to Paragraph.
            tag.equals("blockquote", true) && "class=" in attributes ->
                Regex("""(?is)href\s*=\s*"([^"]+)"""").find(inner)?.groupValues?.get(1)?.let { ArticleElement.Embed(it) }
            else -> ArticleElement.Paragraph(plain(inner))
        }
    }.filterNot { it is ArticleElement.Paragraph && it.text.isEmpty() }.toList()
    // When no block matched, the whole input becomes one plain paragraph, or nothing if that is
    // empty too. Example: "Just text" gives [Paragraph("Just text")], and "" gives [].
    return blocks.ifEmpty { listOfNotNull(plain(html).takeIf { it.isNotEmpty() }?.let { ArticleElement.Paragraph(it) }) }
}

@Composable
fun ArticleElementView(element: ArticleElement, onLinkClick: (String) -> Unit = {}) {
    val styles = LocalTextStyles.current
    val colors = LocalColorScheme.current
    // Every block type starts with the same 12dp top gap.
    val top = Modifier.padding(top = 12.dp)
    when (element) {
        is ArticleElement.Heading -> Text(element.text, style = styles.titleSmall, color = colors.textColor, modifier = top)
        is ArticleElement.Paragraph -> Text(element.text, style = styles.bodyMedium, color = colors.textColor, modifier = top)
        is ArticleElement.Image -> Column(top) {
            // Image placeholder: a plain box in the image's place.
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(colors.surfaceVariant))
            // An image without a caption is only the placeholder box.
            element.caption?.let { Text(it, style = styles.captionSmall, color = colors.secondaryText) }
        }
        is ArticleElement.Embed -> Box(
            top.fillMaxWidth().background(colors.surfaceVariant).clickable { onLinkClick(element.url) }.padding(12.dp),
        ) {
            // The embed's URL is shown as plain text; nothing is loaded from it here.
            Text(element.url, style = styles.captionSmall, color = colors.secondaryText)
        }
    }
}
