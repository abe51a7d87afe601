/*
 * A function reference that, when invoked with no arguments, calls trySendResetPasswordEmail on
 * the ShoppingViewState it was built with.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class TrySendResetPasswordReference(receiver: ShoppingViewState) : FunctionReferenceImpl(0, receiver, ShoppingViewState::class.java, "trySendResetPasswordEmail", "trySendResetPasswordEmail()V", 0), () -> Unit  {
    override fun invoke() {
        (this.receiver as ShoppingViewState).trySendResetPasswordEmail()
    }
}
