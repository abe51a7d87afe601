package unnamed

import androidx.annotation.StringRes

/**
 * A text given as it is or as a string resource (resolveText turns it into the string).
 */
sealed class ItemName {
    data class Literal(val text: String) : ItemName()
    data class Resource(@StringRes val id: Int) : ItemName()

    companion object {
        /** The name other callers build a given text under. */
        fun Text(text: String): ItemName = Literal(text)
    }
}
