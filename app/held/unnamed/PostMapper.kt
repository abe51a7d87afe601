/*
 * Turns ArticleCommonData into an Article2 for display. Authors, thumbnails, hero images, text and
 * URLs are handled by the injected mappers. The video or image media is chosen by the type of the
 * article's media. Three tracking configs are built from the shared config, all with the same
 * encoded article URL.
 */
package unnamed

class PostMapper(
    val urlResolver: TextRenderer,
    val authorMapper: Prefs,
    val reactionMapper: ThumbnailMapper,
    val repositories: ModelPair,
    val mediaMapper: HeroMapper,
    val heroFilter: OrderedListFactory,
    val colorMapper: WidgetHtmlSanitizer
) : LiveBlogKind {

    override fun map(t: ArticleCommonData): Article2 {
        val author = authorMapper.map(t.tags)
        val id = ContentId(t.id)
        val commentsThreadId = t.hamsterThreadId
        val headline = t.headline
        val summary = t.teaser.orEmpty()
        val commentsEnabled = t.commentsAllowed
        val content = urlResolver.renderText(t.publishTime.toString())
        val lastModifiedTime = t.publishTime.toString()
        // A video poster exists only for player, YouTube and Facebook media; null or other media
        // leave it null, so an image is used below.
        val posterSource = when (val media = t.media) {
            null -> null
            is ArticleCommonData.OnOtherArticleMedia -> null
            is ArticleCommonData.OnPlayerVideoArticleMedia -> PosterSource.FacebookPlayer(
                url = media.player.sources.firstNotNullOfOrNull {
                    it.url.takeIf(String::isNotBlank)
                }.orEmpty().replace("http://", "https://"),
                poster = mediaMapper.toHeroModel(media.player.thumbnail.image),
            )

            is ArticleCommonData.OnYoutubeVideoArticleMedia -> PosterSource.YouTube(
                url = colorMapper.sanitize(media.onYoutubeVideoValue.url),
                poster = mediaMapper.toHeroModel(media.onYoutubeVideoValue.thumbnail.image),
            )

            is ArticleCommonData.OnFacebookVideoArticleMedia -> PosterSource.Facebook(
                poster = mediaMapper.toHeroModel(media.facebookVideo.thumbnail.image),
            )
        }
        // Without a video, the image comes from the media image or else the social image,
        // whichever is first non-null and has credit info; if neither has credit info, toHeroModel
        // gets null.
        val mediaContent = posterSource?.let { MediaContent.Video(it) }
            ?: MediaContent.Image(
                image = mediaMapper.toHeroModel(
                    sourceModel = listOf(t.media?.image, t.socialImage.value?.image?.fragment)
                        .firstNotNullOfOrNull {
                            it
                                ?.takeIf { source -> source.imageCreditInfo != null }
                        },
                )
            )

        val authors = reactionMapper.mapThumbnail(t.authors, showThumbnail = false)
        val path = t.url
        // Null when the widget fragment is absent or when the AllHero filter leaves no cards, so
        // an empty widget is never passed on.
        val mostRead = t.mostReadWidgetFragment.value?.let { it ->
            val list = it.cardItems.map { it.card }
            MostReadWidgetData(
                title = it.title,
                cardItems = heroFilter.filter(list, type = HeroFilterType.AllHero).toPersistentList()
            ).takeIf { it.cardItems.isNotEmpty() }
        }
        val url = t.url
        val config = repositories.config
        // All three trackers use the same encoded article URL, each with its own host and key from
        // config.
        val urlForHamsterComments = AdConfig.Tracker(
            config.cxenseHost,
            config.cxenseKey,
            repositories.urlEncoder.encode(url)
        )
        val urlForHeroTracking = AdConfig.Tracker(
            config.heroHost,
            config.heroKey,
            repositories.urlEncoder.encode(t.url)
        )
        val urlForTaboolaTracking = AdConfig.Taboola(
            config.taboolaHost,
            config.taboolaKey,
            repositories.urlEncoder.encode(t.url)
        )
        return Article2(
            id = id,
            hamsterThreadId = commentsThreadId,
            headline = headline,
            teaser = summary,
            publishTime = content,
            modifiedAt = lastModifiedTime,
            authors = author,
            media = mediaContent,
            authorsInRow = authors,
            commentsEnabled = commentsEnabled,
            rating = 0,
            webUrl = path,
            mostReadWidgetData = mostRead,
            cxenseUrl = urlForHamsterComments,
            heroTrackerUrl = urlForHeroTracking,
            taboolaTrackingPlaceholder = urlForTaboolaTracking,
        )
    }
}
