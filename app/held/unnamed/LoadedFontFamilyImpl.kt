/*
 * A field-free value type: any two instances are equal, each hashes to 0, and each prints with a
 * null typeface.
 */
package unnamed

class LoadedFontFamilyImpl : BaseState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoadedFontFamilyImpl) return false

        return null == null
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=null)"
    }

}
