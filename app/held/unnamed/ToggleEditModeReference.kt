/*
 * Function reference that calls toggleEditMode with a Boolean on the EditModeController passed as
 * its receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class ToggleEditModeReference(controller: EditModeController) : FunctionReferenceImpl(1, controller, EditModeController::class.java, "toggleEditMode", "toggleEditMode(Z)V", 0), Function1<Boolean, Unit> {

    override fun invoke(editMode: Boolean) {
        // Invokes the 'toggleEditMode' method on the receiver.
        (this.receiver as EditModeController).toggleEditMode(editMode)
    }
}
