/*
 * Holds a single url string; @Keep retains the class through code shrinking.
 */
package unnamed

import androidx.annotation.Keep
@Keep
data class UrlAnnotation(
    val url: String,
)
