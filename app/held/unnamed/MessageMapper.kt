/*
 * Turns a slide query result into a standard slide: media goes through the hero mapper, a null
 * body becomes empty, and the caller's index becomes the id.
 */
package unnamed

public class MessageMapper(
    public val api: Repository,
    public val mapper: HeroMapper,
    public val cache: TimeSource,
    public val store: Store,
    public val logger: Config2,
) {
    public fun toMessageItem(
        slide: GetSlideListDetailQuery.Slide,
        i: Int
    ): Slide.StandardSlide = Slide.StandardSlide(
        headline = slide.headline,
        media = mapper.toHeroModel(slide.media?.mediaImageFragment),
        body = slide.body.orEmpty(),
        id = i,
    )
}
