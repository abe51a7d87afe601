package unnamed

import com.apollographql.apollo3.api.Fragment

/** The cardImageFragment (`fragment cardImageFragment on Image { url }`). */
data class CardImageFragment(val url: String) : Fragment.Data
