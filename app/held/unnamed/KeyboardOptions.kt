/*
 * Holds keyboard settings in which -1 for capitalization and IME action, 0 for keyboard type, and
 * null for the booleans and locales mean "unspecified". toImeOptions turns these into concrete IME
 * options, and equals, hashCode and toString cover all six fields.
 */
package unnamed

class KeyboardOptions(val capitalization: Int, val autoCorrectEnabled: Boolean?, val keyboardType: Int, val imeAction: Int, val showKeyboardOnFocus: Boolean?, val hintLocales: LocaleList?) {

    /**
     * Every field is unspecified, so this equals DEFAULT.
     */
    constructor() : this(-1, null, 0, -1, null, null)

    companion object {
        @JvmField
        val DEFAULT = KeyboardOptions()
    }

    /**
     * Because equals compares showKeyboardOnFocus and hintLocales, an unchanged copy of an
     * instance that sets either one is not equal to that instance.
     */
    fun copy(
        capitalization: Int = this.capitalization,
        autoCorrectEnabled: Boolean? = this.autoCorrectEnabled,
        keyboardType: Int = this.keyboardType,
        imeAction: Int = this.imeAction
    ): KeyboardOptions {
        // The focus and locale hints are not carried over to the copy.
        return KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction, null, null)
    }

    /**
     * Example: DEFAULT.toImeOptions(true) gives singleLine true, capitalization 0, autocorrect
     * true, keyboard type 1, IME action 1 and LocaleList.Empty.
     */
    fun toImeOptions(
        singleLine: Boolean
    ): ImeOptions {
        // Unspecified values (-1, or 0 for the keyboard type) fall back to the defaults.
        return ImeOptions(
            singleLine,
            if (Granularity.isEqual(
                    capitalization,
                    -1
                )
            ) 0 else capitalization,
            autoCorrectEnabled ?: true,
            if (KeyboardType.isSame(
                    keyboardType,
                    0
                )
            ) 1 else keyboardType,
            if (ImeAction.isSame(
                    imeAction,
                    -1
                )
            ) 1 else imeAction,
            hintLocales ?: LocaleList.Empty
        )
    }

    /**
     * The Int fields are compared through their helper comparisons, and the nullable fields are
     * compared with plain equality, so null only matches null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false

        if (!Granularity.isEqual(capitalization, other.capitalization)) return false
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (!KeyboardType.isSame(keyboardType, other.keyboardType)) return false
        if (!ImeAction.isSame(imeAction, other.imeAction)) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales != other.hintLocales) return false
        return true
    }

    /**
     * Folds in the same six fields that equals compares, each one multiplied through by 31, which
     * keeps equal instances hashing equally.
     */
    override fun hashCode(): Int {
        var result = capitalization.hashCode() * 31
        result = (result + (autoCorrectEnabled?.hashCode() ?: 0)) * 31
        result = HashCodes.mix(keyboardType, result, 31)
        // 961 also folds in the absent platform options.
        result = HashCodes.mix(imeAction, result, 961)
        result = (result + (showKeyboardOnFocus?.hashCode() ?: 0)) * 31
        return result + (hintLocales?.localeList?.hashCode() ?: 0)
    }

    /**
     * platformImeOptions is always printed as null, and hintLocales uses its own toString.
     */
    override fun toString(): String {
        return "KeyboardOptions(capitalization=${
            Granularity.describe(
                capitalization
            )
        }, autoCorrectEnabled=$autoCorrectEnabled, keyboardType=${
            KeyboardType.nameOf(
                keyboardType
            )
        }, imeAction=${ImeAction.describe(imeAction)}, platformImeOptions=${null}, " + "showKeyboardOnFocus=$showKeyboardOnFocus, hintLocales=$hintLocales)"
    }


}
