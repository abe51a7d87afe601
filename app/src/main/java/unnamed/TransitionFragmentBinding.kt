package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/transition_fragment.xml, whose root is the ComposeView. */
class TransitionFragmentBinding(private val rootView: ComposeView, val composeView: ComposeView) : ViewBinding {
    override fun getRoot(): ComposeView = rootView
}
