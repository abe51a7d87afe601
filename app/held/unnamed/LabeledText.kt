/*
 * Pairs a label with text; toString returns only the text, leaving out the label.
 */
package unnamed

class LabeledText constructor(
    val label: String,
    val text: String,
) : AbstractRequestBase() {

    override fun toString(): String {
        return text
    }
}
