/*
 * Acts as a container that shows screens in its own child FragmentContainerView through a
 * NavigationHandler. On first creation it picks the start screen from NavigationArguments. A Flow
 * opens AdsFragment with pre-conversation args or ConversationFragment, depending on the entry
 * screen, while an Independent direction goes straight to the handler. After that, events from the
 * activity-scoped NavigationViewModel go to the same handler. The handler holds the fragment
 * managers, container id and activity context only between onViewCreated and onDestroyView.
 */
package landaZo.core.presentation.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import landaZo.core.R
import landaZo.core.presentation.navigation.args.EntryScreen
import landaZo.core.presentation.navigation.args.NavigationArguments
import landaZo.core.presentation.navigation.args.toPreConversationArgs
import landaZo.core.sample.ui.base.BaseFragment
import unnamed.AdsFragment
import unnamed.ConversationFragment
import unnamed.FragmentBackCallback
import unnamed.FragmentNavigationBinding
import unnamed.NavigationViewModel

internal class NavigationFragment : Fragment() {

    private lateinit var args: NavigationArguments

    private var binding: FragmentNavigationBinding? = null

    /**
     * activityViewModels returns the instance scoped to the host activity, so events emitted there
     * by other screens reach this fragment.
     */
    private val viewModel by activityViewModels<NavigationViewModel>()

    private val sharedState = NavigationHandler()

    private lateinit var onBackPressedCallback: FragmentBackCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when no bundle was set. A bundle without
        // EXTRA_ARGS throws IllegalArgumentException, so instances must come from newInstance.
        args = BundleCompat.getParcelable(
            requireArguments(), EXTRA_ARGS, NavigationArguments::class.java
        ) ?: throw IllegalArgumentException("No arguments provided")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.landazo_core_fragment_navigation, null, false)
            ?: throw NullPointerException("rootView")
        val containerView = view as FragmentContainerView
        binding = FragmentNavigationBinding(containerView)
        return containerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drop the references to the view hierarchy and the managers.
        sharedState.context = null
        sharedState.parentFragmentManager = null
        sharedState.fragmentManager = null
        // The callback was added with viewLifecycleOwner, and removing it here also ends it
        // explicitly when the view goes away.
        onBackPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val containerView = binding!!.root

        sharedState.apply {
            parentFragmentManager = this@NavigationFragment.parentFragmentManager
            fragmentManager = childFragmentManager
            // Child screens are placed by childFragmentManager into this fragment's own container,
            // not into the activity's.
            containerId = containerView.id
            context = requireActivity()
        }

        // After recreation the child fragment manager restores the shown screen, so the start
        // screen is only chosen on a fresh start.
        if (savedInstanceState == null) {
            when (val navArgs = this.args) {
                is NavigationArguments.Flow -> {
                    // Any entry screen other than these two leaves the container empty until a
                    // navigation event arrives.
                    when (navArgs.entryScreen) {
                        EntryScreen.PRE_CONVERSATION -> {
                            val args = navArgs.args
                            sharedState.showFragment(
                                BaseFragment.create(AdsFragment::class.java, args.toPreConversationArgs())
                            )
                        }

                        EntryScreen.CONVERSATION -> {
                            val args = navArgs.args
                            sharedState.showFragment(
                                BaseFragment.create(ConversationFragment::class.java, args)
                            )
                        }

                        else -> {}
                    }
                }

                is NavigationArguments.Independent -> {
                    sharedState.handleEvent(navArgs.navigationDirection)
                }
            }
        }

        // Collection runs in the fragment's lifecycleScope, so it stops when the fragment is
        // destroyed. Events reach the handler in the order they are emitted.
        lifecycleScope.launch {
            viewModel.navigationEvents.collect { sharedState.handleEvent(it) }
        }

        onBackPressedCallback = FragmentBackCallback(this)
        // Bound to viewLifecycleOwner, so a recreated view registers a fresh callback instead of
        // keeping the old one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    companion object Factory {
        const val DEFAULT_FLAGS = 0
        private const val EXTRA_ARGS = "extra_args"

        /**
         * Stores args under EXTRA_ARGS, which is the key that onCreate reads back.
         */
        fun newInstance(args: NavigationArguments): NavigationFragment {
            return NavigationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ARGS, args)
                }
            }
        }
    }
}
