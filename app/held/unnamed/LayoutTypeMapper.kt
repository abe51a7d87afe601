/*
 * Maps each content type onto the betting style level of the same name; because the when is an
 * expression, a new content type needs its own branch here.
 */
package unnamed

public object LayoutTypeMapper {
  public fun toLayoutType(contentType: ContentType2): BettingStyle.BettingStyleLevel {
    return when (contentType) {
      ContentType2.Standard -> BettingStyle.BettingStyleLevel.Standard
      ContentType2.LiveBlog -> BettingStyle.BettingStyleLevel.LiveBlog
      ContentType2.SlideList -> BettingStyle.BettingStyleLevel.SlideList
    }
  }
}
