/*
 * Holds a selection list that asks only for the __typename field.
 */
package unnamed

object TypenameSelections {
    @JvmField
    val typenameSelection: List<String> = listOf("__typename")
}
