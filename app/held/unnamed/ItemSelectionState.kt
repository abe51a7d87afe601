/*
 * Reports whether editing is active and handles a size event, with each call returning a Boolean.
 */
package unnamed

internal interface ItemSelectionState {

    fun isEditing(): Boolean
    fun handle(event: SizeValue): Boolean
}
