/*
 * Builds fixed sample content for article cards: one standalone card, a five-item carousel list
 * and a match-style card with its two tags. Every value is built entirely from literals when the
 * object is first used. Relative times are preformatted labels rather than computed dates, so
 * callers always get the same data. The carousel reuses the standalone card instance and the match
 * card reuses the two tag values, so those properties depend on being declared first.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.persistentListOf

/**
 * As a Kotlin object, its properties are initialized once, in declaration order, when any member
 * is first read. Every read afterwards returns those same instances rather than fresh copies, so
 * all callers share one set of values.
 */
object ArticleFixtures {

    val championsLeagueCard =
        ArticleContent.StandardArticle(
            cardData = Article(
                id = ContentId("8kwawnbxqpod15wsilzoj38is"),
                title = "Who will win Champions League 2021-22? Favourites, outsiders & full odds",
                subtitle = "Favourable last-16 draw sees Manchester City installed as favourites ahead of Bayern Munich and Liverpool, while Paris Saint-Germain's odds lengthen",
                articleTimeAgoLabel = "9h ago",
                tags = persistentListOf(
                    Tag(id = TagId("4oogyu6o156iphvdvphwpck10"), type = TagType.Competition, name = "UEFA Champions League"),
                    Tag(id = TagId("agh9ifb2mw3ivjusgedj7c3fe"), type = TagType.Team, name = "Manchester United"),
                ),
                articleImage = MediaContent.Image(
                    ImageWithCopyright(
                        url = "https://assets.sportsnews.example/images/article-cover-1.jpg?auto=webp&fit=crop&format=jpg&quality=100"
                    )
                ),
                editor = ArticleEditor(
                    editorUuid = EditorUuid("nope2"),
                    name = "Lee Marsh",
                    editorImage = ImageUrl("https://assets.sportsnews.example/images/editor-avatar.jpg?auto=webp&fit=crop&format=jpg&quality=60&width=1600")
                ),
                isVideoArticle = true,
                fanCount = 0
            )
        )


    /**
     * Holds five cards in display order: a standard article whose media is a YouTube video with an
     * iframe snippet and a separate poster URL, then the shared championsLeagueCard, two more
     * standard articles, and between those two a SlideList with three slides after its card data.
     * The time labels run 8h, 9h, 10h, 10h, 11h, so the list is already newest first. It is a
     * read-only listOf, while each card's tags use persistentListOf. The fanCount values 16, 0,
     * 1500, 35 and 999 span zero, small and four-digit counts.
     */
    val carouselItems =
        listOf(

            //article card
            ArticleContent.StandardArticle(
                cardData = Article(
                    id = ContentId("blt05e9349ca7e9644c"),
                    title = "FA Cup hero McTominay a future Man Utd captain, says Rangnick",
                    subtitle = "The Scotland star was on target again on Monday to lead his side past their Premier League rivals",
                    articleTimeAgoLabel = "8h ago",
                    tags = persistentListOf(
                        Tag(
                            id = TagId("k94w8e1yy9ch14mllpf4srnks"),
                            type = TagType.Category,
                            name = "Transfers"
                        ),
                        Tag(
                            id = TagId("agh9ifb2mw3ivjusgedj7c3fe"),
                            type = TagType.Team,
                            name = "Manchester United"
                        )
                    ),
                    articleImage = MediaContent.Video(
                        PosterSource.YouTube(
                            embeddedHtml =
                            "<iframe\n          allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\"\n          allowfullscreen=\"\"\n          frameborder=\"0\"\n          height=\"362\"\n          src=\"https://www.youtube.com/embed/7BGuAqbz6QI\"\n          title=\"YouTube video player\"\n          width=\"644\"\n          ></iframe>",
                            poster = ImageWithCopyright(
                                url = "https://img.youtube.com/vi/7BGuAqbz6QI/0.jpg",
                                copyright = "Getty"
                            )
                        )
                    ),
                    editor = ArticleEditor(
                        editorUuid = EditorUuid("nope"),
                        name = "Sam Porter",
                        editorImage = ImageUrl("https://assets.sportsnews.example/images/editor-avatar.jpg?auto=webp&fit=crop&format=jpg&quality=60&width=1600")
                    ),
                    isVideoArticle = true,
                    fanCount = 16
                ),
            )
            ,
            championsLeagueCard,
            ArticleContent.StandardArticle(
                cardData = Article(
                    id = ContentId("1o84op7gljvir1qrpcs8b44z1f"),
                    title = "Football on TV this week: Matches to watch & live stream in UK today, tomorrow & this weekend",
                    subtitle = "Sports News brings you all the matches that are being shown live on television so you can plan your next few days of viewing pleasure",
                    articleTimeAgoLabel = "10h ago",
                    tags = persistentListOf(
                        Tag(
                            type = TagType.Person,
                            name = "Ousmane Dembélé",
                            id = TagId("ckaqxlw257qzj8vjdumvwbaad"),
                        ),
                        Tag(id = TagId("4oogyu6o156iphvdvphwpck10"), type = TagType.Competition, name = "UEFA Champions League"),
                    ),
                    articleImage = MediaContent.Image(
                        ImageWithCopyright(
                            url = "https://assets.sportsnews.example/images/article-cover-2.jpg?auto=webp&fit=crop&format=jpg&quality=100"
                        )
                    ),
                    editor = ArticleEditor(
                        editorUuid = EditorUuid("nope3"),
                        name = "Chris Dale",
                        editorImage = ImageUrl("https://assets.sportsnews.example/images/editor-avatar.jpg?auto=webp&fit=crop&format=jpg&quality=60&width=1600")
                    ),
                    isVideoArticle = true,
                    fanCount = 1500
                ),
            )
            , ArticleContent.SlideList(
                cardData = Article(
                    id = ContentId("blte847a202629427ce"),
                    title = "AFCON, Champions League, Ballon d'Or? Why 2022 really could be Salah's year",
                    subtitle = "The Liverpool star has already elevated himself to world level but now he wants the medals and individual awards to cement his legacy",
                    articleTimeAgoLabel = "10h ago",
                    tags = persistentListOf(
                        Tag(
                            id = TagId("agh9ifb2mw3ivjusgedj7c3fe"), type = TagType.Team,
                            name = "Barcelona"
                        ),
                        Tag(id = TagId("4oogyu6o156iphvdvphwpck10"), type = TagType.Competition, name = "UEFA Champions League"),
                    ),
                    articleImage = MediaContent.Image(
                        ImageWithCopyright(
                            url = "https://assets.sportsnews.example/images/article-cover-3.jpg?auto=webp&fit=crop&format=jpg&quality=100"
                        )
                    ),
                    editor = ArticleEditor(
                        editorUuid = EditorUuid("nope4"),
                        name = "Robin Hale",
                        editorImage = ImageUrl("https://assets.sportsnews.example/images/editor-avatar.jpg?auto=webp&fit=crop&format=jpg&quality=60&width=1600")
                    ),
                    isVideoArticle = false,
                    fanCount = 35
                ), persistentListOf(
                    SlideContent.Slide("Test body"),
                    SlideContent.Slide("slides 1"),
                    SlideContent.Slide("slides 2")
                )
            ),
            ArticleContent.StandardArticle(
                cardData = Article(
                    id = ContentId("blt62a44eb8af704674"),
                    title = "Buffon claims Juventus ‘lost DNA’ with Ronaldo as Portuguese superstar stopped them being a team",
                    subtitle = "A five-time Ballon d’Or winner made a significant impact in Turin, but he was unable to deliver a coveted Champions League crown",
                    articleTimeAgoLabel = "11h ago",
                    tags = persistentListOf(
                        Tag(
                            type = TagType.Person,
                            name = "Gianluigi Buffon",
                            id = TagId("ckaqxlw257qzj8vjdumvwbaad"),
                        ),
                        Tag(id = TagId("4oogyu6o156iphvdvphwpck10"), type = TagType.Competition, name = "UEFA Champions League"),
                    ),
                    articleImage = MediaContent.Image(
                        ImageWithCopyright(
                            url = "https://assets.sportsnews.example/images/article-cover-4.jpg?auto=webp&fit=crop&format=jpg&quality=100"
                        )
                    ),
                    editor = ArticleEditor(
                        editorUuid = EditorUuid("nope5"),
                        name = "Jordan Wells",
                        editorImage = ImageUrl("https://assets.sportsnews.example/images/editor-avatar.jpg?auto=webp&fit=crop&format=jpg&quality=60&width=1600")
                    ),
                    isVideoArticle = true,
                    fanCount = 999
                ),
            ),

            )


    /**
     * matchTag and competitionTag are declared as separate properties so that featuredArticle can
     * list them in its cardTags. Because object properties initialize in order, both must stay
     * above featuredArticle.
     */
    val matchTag: Tag = Tag(id = TagId("fake_match_tag"), type = TagType.Match, name = "Match")
    /**
     * This is the second entry of featuredArticle's cardTags. It is a different Competition tag,
     * with its own id, from the one the carousel cards use, so any code matching on TagId treats
     * the two as distinct.
     */
    val competitionTag: Tag =
        Tag(id = TagId("fake_competition_tag"), type = TagType.Competition, name = "Competition")
    /**
     * A MatchCardData rather than an ArticleContent, so it uses a separate card model with its own
     * fields: cardImage is a bare ImageUrl and timestamp replaces articleTimeAgoLabel. Its
     * subtitle concatenates one sentence nine times, making it by far the longest text here. Its
     * commentCount of 4228 is the largest number in the object. logoImage is null and
     * isBannerActive is true. The editor reuses the same avatar URL that every editor in this
     * object has.
     */
    val featuredArticle = MatchCardData(
        cardId = ContentId("fake_card_standard_article"),
        cardType = BettingStyle.BettingStyleLevel.Standard,
        cardTitle = "Liverpool 2023-24 kit: New home, away and third jerseys, release dates & prices",
        cardSubtitle =
        "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season. " +
                "Everything you need to know about the new Liverpool kits for the 2023-24 season.",
        cardImage = ImageUrl("https://assets.sportsnews.example/images/article-cover-5.jpg?quality=80&format=pjpg&auto=webp&width=1000"),
        commentCount = 4228,
        timestamp = "5m ago",
        editor = ArticleEditor(
            editorUuid = EditorUuid("fake_editor_id"),
            name = "Pat Quinn",
            editorImage = ImageUrl("https://assets.sportsnews.example/images/editor-avatar.jpg?auto=webp&fit=crop&format=jpg&quality=60&width=1600")
        ),
        cardTags = listOf(matchTag, competitionTag),
        logoImage = null,
        wellnessCount = 7,
        isBannerActive = true
    )

}
