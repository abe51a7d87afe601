package unnamed

import androidx.annotation.Keep
/**
 * Has no members. It serves only as an ExperimentalMarker instance under Keep.
 */
@Keep
class PlaceholderImpl : ExperimentalMarker
