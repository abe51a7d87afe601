/*
 * Value holder for a ripple color and an optional ripple alpha. Its equality, hash and string
 * forms all cover both fields.
 */
package unnamed

class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false
        return true
    }

    /**
     * Uses the usual 31 multiplier. A null rippleAlpha contributes 0, which is consistent with
     * equals treating two null alphas as equal.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
}
