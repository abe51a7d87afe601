/*
 * Models two kinds of text link annotation, a URL and a tagged clickable, each with an optional
 * style. Equality and hashing cover url or tag, style and listener, while toString shows only the
 * url or tag.
 */
package unnamed

sealed class LinkAnnotation {
    abstract val style: Quadruple?

    abstract val interactionListener: Any?

    class Url(val url: String, override val style: Quadruple? = null) : LinkAnnotation() {
        // Always null for both kinds, so it never makes two annotations unequal and adds 0 to the
        // hash.
        override val interactionListener: Any?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false
            if (url != other.url) return false
            if (style != other.style) return false
            if (interactionListener != other.interactionListener) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the 31-multiplier hash over the same three values equals compares; a null style
            // contributes 0.
            var result = url.hashCode()
            result = 31 * result + (style?.hashCode() ?: 0)
            result = 31 * result + (interactionListener?.hashCode() ?: 0)
            return result
        }

        // Style is left out, so two unequal annotations that differ only in style print the same
        // string.
        override fun toString(): String = "LinkAnnotation.Url(url=$url)"
    }

    /**
     * Same equality rules as Url but keyed by tag; the type check keeps a Clickable and a Url with
     * the same string from being equal.
     */
    class Clickable(val tag: String, override val style: Quadruple? = null) : LinkAnnotation() {
        override val interactionListener: Any?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false
            if (tag != other.tag) return false
            if (style != other.style) return false
            if (interactionListener != other.interactionListener) return false
            return true
        }

        override fun hashCode(): Int {
            var result = tag.hashCode()
            result = 31 * result + (style?.hashCode() ?: 0)
            result = 31 * result + (interactionListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }
}
