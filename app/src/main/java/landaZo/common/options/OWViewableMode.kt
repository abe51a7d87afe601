/*
 * Two viewing modes, with a helper that is true only for INDEPENDENT.
 */
package landaZo.common.options

enum class OWViewableMode {
    PART_OF_FLOW,
    INDEPENDENT;

    fun isIndependent(): Boolean = this == INDEPENDENT

}
