package unnamed

import androidx.annotation.StringRes

/**
 * A text given as it is or as a string resource (resolveText turns it into the string).
 */
sealed class ItemName {
    data class Literal(val text: String) : ItemName()
    data class Resource(@StringRes val id: Int) : ItemName()
    /** A tab's label (the competition page's tabs). */
    data class Label(val text: String) : ItemName()

    companion object {
        /** The name other callers build a given text under. */
        fun Text(text: String): ItemName = Literal(text)
        /** The names NavItem builds its tab titles under (TabName). */
        fun FixedString(@StringRes id: Int): ItemName = Resource(id)
        fun TextString(text: String): ItemName = Literal(text)
    }
}
