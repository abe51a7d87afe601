/*
 * Option with a key, a display name and an accepts test on any value.
 */
package unnamed

interface SelectableOption<T> :
    OptionContainer,
    OptionElement,
    OptionClassifier {
    val key: String
    val displayName: String

    fun accepts(option: Any?): Boolean
}
