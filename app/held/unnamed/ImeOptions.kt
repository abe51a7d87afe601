/*
 * Immutable set of input-method settings with hand-written equality, hash and string forms over
 * its six properties, plus a shared Default instance.
 */
package unnamed

class ImeOptions public constructor(
    public val singleLine: Boolean,
    public val capitalization: Granularity,
    public val autoCorrect: Boolean,
    public val keyboardType: KeyboardType,
    public val imeAction: ImeAction,
    public val hintLocales: HintLocales,
) {
    /**
     * Compares the same six properties that hashCode combines, so any two instances that are equal
     * here also get equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // The extra factor of 31 moves hintLocales one slot further along. For example, with a
        // running result r and hintLocales hashing to h, the value is 961r + h rather than 31r +
        // h.
        result = 31 * 31 * result + hintLocales.hashCode() // platform options are always null and add 0
        return result
    }

    override fun toString(): String {
        // The platformImeOptions part is fixed text, because no such property exists on this
        // class.
        return "ImeOptions(singleLine=$singleLine, capitalization=$capitalization, autoCorrect=$autoCorrect, keyboardType=$keyboardType, imeAction=$imeAction, platformImeOptions=null, hintLocales=$hintLocales)"
    }

    public companion object {

        /**
         * Other code compares against this shared instance through equals, so two separately built
         * objects with the same six values count as Default too.
         */
        @JvmField
        public val Default: ImeOptions = ImeOptions(
            singleLine = false,
            capitalization = Granularity(0),
            autoCorrect = true,
            keyboardType = KeyboardType(1),
            imeAction = ImeAction(1),
            hintLocales = HintLocales.Empty,

        )
    }
}
