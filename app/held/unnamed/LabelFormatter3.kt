/*
 * Builds a label from the part's text, then a "+N" suffix when extra converts to a positive
 * integer, then a closing ’.
 */
package unnamed

object LabelFormatter3 {
    fun formatLabel(labelParts: LabelParts): String = buildString {
        append(labelParts.text)

        labelParts.extra?.let { time ->
            val time = time.toInt()
            if (time > 0) {
                append("+${time}")
            }
        }

        append("’")
    }
}
