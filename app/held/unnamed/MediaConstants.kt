/*
 * Holds one TypeDefinition named Media, built from six member type references when the object
 * loads.
 */
package unnamed

object MediaConstants {

    val MEDIA_TYPE = TypeDefinition(
        "Media",
        BrightcoveVideoType.brightcoveVideo,
        PlayerVideoType.PLAYER_VIDEO_TYPE,
        TvVideoType.instance,
        FacebookVideoIcon.FACEBOOK_VIDEO,
        ImageTypes.IMAGE,
        UnknownVideoType.instance
    )
}
