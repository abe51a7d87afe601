/*
 * Turns navigation events into fragment transactions or an activity launch for the comment
 * screens. The owner sets fragmentManager, context and containerId first, and a call that needs a
 * null one does nothing. NavigationEvent2 forward moves go to the CommentNavDestination overload,
 * which picks a fragment and the showFragment options. Back moves pop to a named entry or use the
 * back dispatcher. Each fragment is tagged, and by default stacked, under its class name, the name
 * a back move pops to.
 */
package landaZo.core.presentation.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import landaZo.core.R
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.sample.ui.base.NavigationEvent2

import unnamed.CommentClarityFragment
import unnamed.CommentCreationFragment
import unnamed.CommentCreationFragment2
import unnamed.CommentNavDestination
import unnamed.CommentThreadFragment
import unnamed.CommunityGuidelinesFragment
import unnamed.ConversationFragment
import unnamed.ReportReasonsPopupFragment
import unnamed.ReportReasonsSubmitFragment

internal class NavigationHandler {
    var parentFragmentManager: FragmentManager? = null
    var fragmentManager: FragmentManager? = null
    var context: FragmentActivity? = null

    /**
     * Container view for add and replace; the default 0 stands until the owner sets it.
     */
    @IdRes
    var containerId = 0

    fun showFragment(
        fragment: Fragment,
        addFragment: Boolean = false,
        addToBackStack: Boolean = true,
        animation: Boolean = false
    ) {
        fragmentManager?.beginTransaction()?.let { transaction ->
            transaction.setReorderingAllowed(true)
            // Only the enter animation is set, so the old screen leaves without one, and pops use
            // no custom animation.
            if (animation) transaction.setCustomAnimations(R.anim.animation_enter, R.anim.no_animation)
            // Adding keeps the current fragment alive underneath, while replace removes it from
            // the container.
            if (addFragment) {
                transaction.add(containerId, fragment, fragment.javaClass.name)
            } else {
                transaction.replace(containerId, fragment, fragment.javaClass.name)
            }
            // The entry's name is the class name, so popBackStack(name, 0) can return to this
            // screen later.
            if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
            transaction.commit()
        }
    }

    /**
     * A screen's navigation (BaseViewModel through NavigationViewModel): a destination is shown;
     * back pops to the given screen's entry, or goes back as the back key does.
     */
    fun handleEvent(event: NavigationEvent2) {
        // The elvis branch runs when destination is null or fragmentManager is null. With flags 0,
        // entries above the newest one of that name are popped and that entry stays.
        when (event) {
            is NavigationEvent2.NavigateTo -> handleEvent(event.direction)
            is NavigationEvent2.NavigateBack -> event.destination?.let { fragmentManager?.popBackStack(it.name, 0) }
                ?: context?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The result is null only for ConversationIntent while context is null.
     */
    fun handleEvent(event: CommentNavDestination): Unit? = when (event) {
        is CommentNavDestination.ConversationIntent -> {
            // This destination starts a new activity rather than a fragment in this container.
            context?.run {
                startActivity(
                    NavigationActivity.IntentFactory.createIntent(
                        context = this,
                        args = event.args
                    )
                )
            }
        }

        is CommentNavDestination.Conversation -> {
            showFragment(BaseFragment.create(ConversationFragment::class.java, event.args))
        }

        is CommentNavDestination.CommentCreation -> {
            showFragment(BaseFragment.create(CommentCreationFragment::class.java, event.args), animation = true)
        }

        is CommentNavDestination.FloatingCommentCreation -> {
            // Added on top rather than replacing, so the screen beneath stays in place.
            showFragment(BaseFragment.create(CommentCreationFragment2::class.java, event.args), addFragment = true)
        }

        is CommentNavDestination.ReportReasonSubmit -> {
            showFragment(BaseFragment.create(ReportReasonsSubmitFragment::class.java, event.args), animation = true)
        }

        is CommentNavDestination.ReportReasonPopup -> {
            // The popup is only shown on top of the report reasons submit screen
            val currentFragment = fragmentManager?.fragments?.last()
            // Any other top fragment drops the event. The closing Unit is needed because an if
            // without else cannot be the branch's value.
            if (currentFragment is ReportReasonsSubmitFragment) {
                showFragment(BaseFragment.create(ReportReasonsPopupFragment::class.java, event.args), animation = true)
            }
            Unit
        }

        is CommentNavDestination.CommentClarity -> {
            showFragment(BaseFragment.create(CommentClarityFragment::class.java, event.args), animation = true)
        }

        is CommentNavDestination.CommentThread -> {
            showFragment(BaseFragment.create(CommentThreadFragment::class.java, event.args))
        }

        is CommentNavDestination.CommunityGuidelines -> {
            // This screen comes from its own factory fed with the url and options rather than
            // BaseFragment.create.
            showFragment(
                CommunityGuidelinesFragment.newInstance(
                    event.args.url,
                    event.args.conversationOptions
                )
            )
        }
    }
}
