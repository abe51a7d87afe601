/*
 * Passes hide to the owner's store every time, and passes show only while pendingState is
 * non-null.
 */
package unnamed

class ShowHideCallback(private val owner: PreferenceEditor) : ShowHideListener {
    override fun hide() {
        owner.store.hide()
    }

    override fun show() {
        if (owner.pendingState.get() != null) {
            owner.store.show()
        }
    }

}
