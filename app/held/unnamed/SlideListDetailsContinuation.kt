/*
 * Turns a slide list that is already cached for an edition into ArticleContent. It first builds
 * the shared article fields. It then converts each slide according to the list's type. Finally it
 * splits the text into a page holding the body plus the first two rendered slides and a second
 * page holding the rest. The pages are stored, the content is tracked for analytics, and it is
 * returned as Success.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Only the session store is read; the function never fetches over the network.
 */
suspend fun fetchSlideListDetails(
    useCase: EditionRepository,
    request: ContentId,
    edition: Edition,
): FetchResult<ArticleContent.SlideList> {
    val sessionSlideList = useCase.sessionStore[edition, request.id]
    val slideListWrapper = sessionSlideList.getOrNull()
        ?: return FetchResult.Failure(FetchError.NoData)
    val session = useCase.userSession
    val slideListData =
        slideListWrapper.value as GetSlideListDetailQuery.SlideList
    val info = slideListWrapper.pageInfoFragment
    val pageInfoFrag = info.socialImageFragment

    val authors =
        slideListData.authors.map { it.authorFragment }

    val tags = slideListData.tags.map { it.tagFragment }
    var storedUuid = info.url

    // A null page url is handed to ArticleCommonData as an empty string.
    val uuidValue = if (storedUuid != null) {
        storedUuid
    } else {
        ""
    }

    val mediaFrag = slideListData.media?.articleMediaFragment
    val rawSlides = slideListData.slides
    val mostReadData = slideListWrapper.mostReadWidgetFragment
    val settings = slideListData.settings
    val title = slideListData.headline
    val commonData = ArticleCommonData(
        slideListData.id,
        slideListData.publishTime,
        title,
        slideListData.teaser,
        slideListData.disqusThreadId,
        settings.enabled,
        mediaFrag,
        pageInfoFrag,
        authors,
        uuidValue,
        tags,
        mostReadData,
    )
    val article = session.api.toArticle(commonData)

    // When slides is null the list is empty, which later makes the body the only page.
    val slides: List<Slide> = if (rawSlides == null) {
        persistentListOf()
    } else {
        val cta = slideListWrapper.translations
        val nullStringList = if (cta != null) {
            // Each translation's first element becomes the key and its second the value. With
            // duplicate keys, the last one wins.
            cta.associate { i -> i[0] to i[1] }
        } else {
            emptyMap()
        }

        val targetList = ArrayList<Slide>()

        rawSlides.withIndex().forEach {
            val index = it.index
            val entry = it.value
            val indexVal = entry.index
            // Slides without an explicit index are numbered from the end of the list
            val idx = indexVal ?: (rawSlides.lastIndex - index)
            val type = slideListData.type
            val converted = when (type) {
                GetSlideListDetailQuery
                    .SlideList
                    .Type
                    .Slideshow -> {
                    // Slideshow lists become shopping slides, which do not use idx. A null body
                    // becomes an empty string.
                    var headline = entry.headline
                    val subheading = entry.subheading
                    val mediaFrag = entry.media
                    val mediaImageFrag = mediaFrag?.mediaImageFragment
                    val model = session.mapper.toHeroModel(mediaImageFrag)
                    val body = entry.body
                    var emptyBody = if (body != null) {
                        body
                    } else {
                        ""
                    }
                    val shoppingFrag = entry.product
                    val productFrag = shoppingFrag?.productFragment
                    // The product is null when the slide carries no product fragment.
                    var model2 = if (productFrag != null) {
                        // Combines the store's name and slug into the value passed as the
                        // product's last argument.
                        val uuid = storeSlug(productFrag.store.name, productFrag.store.slug)
                        SlideProduct(
                            productFrag.title,
                            productFrag.price,
                            productFrag.currency,
                            productFrag.buyImageUrl,
                            productFrag.asinCode,
                            session.mapper.toHeroModel(productFrag.image?.mediaImageFragment),
                            productFrag.gtin13Code,
                            productFrag.technologyDetailsUrl,
                            uuid
                        )
                    } else {
                        null
                    }
                    Slide.ShoppingSlide(
                        headline,
                        subheading,
                        model,
                        emptyBody,
                        model2,
                        nullStringList
                    )
                }
                // Messages, Newsletter and every other type all become message items that carry
                // idx.
                GetSlideListDetailQuery
                    .SlideList
                    .Type
                    .Messages -> session.toMessageItem(
                    entry,
                    idx
                )
                GetSlideListDetailQuery
                    .SlideList
                    .Type
                    .Newsletter -> session.toMessageItem(
                    entry,
                    idx
                )
                else -> session.toMessageItem(
                    entry,
                    idx
                )
            }
            targetList.add(converted)
        }

        targetList.toPersistentList()
    }

    val bodyText = slideListData.body
    val bodyFirst = if (bodyText != null) {
        bodyText
    } else {
        ""
    }

    // Without slides, the result is a single page holding just the body.
    val result: List<String> = if (slides.isEmpty()) {
        listOf(bodyFirst)
    } else {
        // The body text goes before the first two slides, the remaining slides form a second part
        var attached =
            listOf(
                slides.take(2),
                slides.drop(2)
            )
        // Non-empty slides always give two pages. With 5 slides, the pages are body+slides 0–1 and
        // slides 2–4. With 1 or 2 slides, the second page is "".
        val transformed: List<String> = attached.withIndex().map { (index, slideGroup) ->
            val b = StringBuilder()
            if (index == 0) {
                b.append(bodyFirst)
            }
            val slidesModel = slideListData.displayNumbers
            // A renderer is created for each group, using the list's displayNumbers setting.
            val renderer = SlideListRenderer(session, slidesModel)
            val rendered =
                b.append(
                    slideGroup.joinToString(
                        "",
                        transform = renderer
                    )
                )

            rendered.toString()
        }

        transformed
    }
    val pageUrl = info.url
    // Unlike the uuid above, the page url goes to the store as-is, even when it is null.
    val newStore = session.store.create(pageUrl, result)
    val logContext = session.logger.context()

    val c = ArticleContent.SlideList(article, newStore, logContext = logContext)
    // Tracking runs only on the success path, before the result is returned.
    useCase.analytics.track(c, slideListWrapper.pageInfoFragment)
    return FetchResult.Success(c)
}
