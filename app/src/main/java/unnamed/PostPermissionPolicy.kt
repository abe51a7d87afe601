/*
 * Two checks on a RotaryScrollEvent: whether it permits writing or reading.
 */
package unnamed

interface PostPermissionPolicy : ModifierNodeProvider {

    fun isWritable(event: RotaryScrollEvent): Boolean

    fun isReadable(event: RotaryScrollEvent): Boolean
}
