/*
 * Sealed pair tagging an image URL as belonging to a team or a competition.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

internal sealed class ImageSource3 {

    abstract val imageUrl: ImageUrl

    data class Team(
        override val imageUrl: ImageUrl,
    ) : ImageSource3()

    data class Competition(
        override val imageUrl: ImageUrl,
    ) : ImageSource3()
}
