package unnamed

import android.view.View

/**
 * Returns the view that owns this node; the node must be attached.
 */
fun ModifierNodeProvider.getView(): View {
    // Checked first so a detached node fails with this message rather than at owner lookup.
    if (!node.isAttached) ChannelSymbols.throwIllegalState(
        "Cannot get View because the Modifier node" + " is not currently attached."
    )
    return OwnerUtils.requireOwner(DelegatableNodeUtils.requireOwnerView(this)) as View
}
