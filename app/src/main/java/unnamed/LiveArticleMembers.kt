package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The parts of a live article the live-blog screen draws, read from the article's data. */
val ArticleContent.LiveArticle.meta: Article2 get() = _commonData
val ArticleContent.LiveArticle.article: Article2 get() = _commonData
val ArticleContent.LiveArticle.headerMedia: ArticleMediaFragment? get() = _commonData.image
val ArticleContent.LiveArticle.intro: String? get() = _commonData.subtitle
val ArticleContent.LiveArticle.tags: List<ExtraFields> get() = _commonData.tags
val ArticleContent.LiveArticle.liveBlogId: String get() = articleId.id
val ArticleContent.LiveArticle.posts: ImmutableList<ArticleLiveBlogItem> get() = liveBlogs
val ArticleContent.LiveArticle.entries: ImmutableList<ArticleLiveBlogItem> get() = liveBlogs

/** More posts than the page holds: the rest is read on the full article. */
val ArticleContent.LiveArticle.isTruncated: Boolean get() = hasReadFullArticleUrl

/** The body parts above and below the posts. */
val ArticleContent.LiveArticle.topContent: SlideContent? get() = contentList.getOrNull(0)
val ArticleContent.LiveArticle.bottomContent: SlideContent? get() = contentList.getOrNull(1)

/** The in-article slot embedded after the posts, and the article's slots it is chosen from. */
val ArticleContent.LiveArticle.embedTag: String get() = adSlots.firstOrNull().orEmpty()
val ArticleContent.LiveArticle.embedArgs: List<String> get() = adSlots

/** A pinned post is a key event, named by its headline. */
val ArticleLiveBlogItem.isKeyEvent: Boolean get() = isPinned
val ArticleLiveBlogItem.keyEventTitle: String? get() = headline

val Article2.id: String get() = articleId.id

/** The article's foot: its author. */
val Article2.footer: AuthorFragment? get() = author
