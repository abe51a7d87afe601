/*
 * Thin static forwarders to ViewStructure methods, so callers can fill a view structure tree
 * through one object.
 */
package unnamed

import android.view.ViewStructure

object ViewStructureCompatHelper {

    /**
     * Returns the index of the first added child, which can then be passed to newChild.
     */
    fun addChildCount(structure: ViewStructure, num: Int): Int =
        structure.addChildCount(num)

    fun newChild(structure: ViewStructure, index: Int): ViewStructure =
        structure.newChild(index)

    /**
     * Sets the position, scroll offsets and size in a single call.
     */
    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int,
    ) = structure.setDimens(left, top, scrollX, scrollY, width, height)

    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?,
    ) = structure.setId(id, packageName, typeName, entryName)
}
