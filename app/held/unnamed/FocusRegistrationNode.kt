/*
 * A modifier node that adds itself to its focus requester's node set while attached and removes
 * itself on detach.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

public class FocusRegistrationNode : Modifier.Node(), ElementMarker {
    /**
     * Must be assigned before the node attaches, because onAttach reads it and an unset lateinit
     * throws.
     */
    public lateinit var focusRequester: FocusRequester

    public override fun onAttach() {
        focusRequester.focusRequesterNodes.add(this)
    }

    public override fun onDetach() {
        focusRequester.focusRequesterNodes.remove(this)
    }
}
