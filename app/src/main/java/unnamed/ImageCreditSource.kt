/*
 * Fragment data that carries an image credit. ImageCredit compares by credit and url and hashes
 * them the same way; a null credit contributes 0, so credit = null gives hash 0 * 31 +
 * url.hashCode().
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

interface ImageCreditSource : Fragment.Data {
    val imageCreditInfo: ImageCredit

    class ImageCredit(
        val credit: String?,
        val url: String,
    ) {
        override fun equals(other: Any?) = other is ImageCredit &&
            credit == other.credit &&
            url == other.url

        override fun hashCode(): Int {
            var hash = credit?.hashCode() ?: 0
            hash = hash * 31 + url.hashCode()
            return hash
        }

        override fun toString(): String = "OnImage(credit=$credit, url=$url)"
    }
}
