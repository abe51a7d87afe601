/*
 * Handles each fragment the manager attaches. If the fragment's tag is removed from the
 * navigator's e, f is added as an observer of that fragment's lifecycle.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ChildFragmentListener(val navigator: androidx.navigation.fragment.a) :
    FragmentOnAttachListener {
    override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
        val owner = navigator
        val names = owner.e
        val tag: String? = fragment.tag
        if (names.remove(tag)) {
            fragment.lifecycle.addObserver(owner.f)
        }
        // The tag is removed from g whether or not it was found in e.
        owner.g.remove(fragment.tag)
    }
}
