/*
 * Carries no fields, so every instance equals every other, shares hash code 0 and prints
 * identically. Default serves as the shared instance.
 */
package unnamed

public class PlatformSpanStyle {
    companion object {
        @JvmField
        val Default = PlatformSpanStyle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformSpanStyle) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "PlatformSpanStyle()"
    }
}
