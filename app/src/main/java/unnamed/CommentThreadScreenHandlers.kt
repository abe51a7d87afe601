package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Provider

import landaZo.core.sample.ui.base.BaseFragment

// What CommentThreadFragment hands its adapter and observes its view model with.

/** A LiveData observer that takes each value through [accept]. */
interface Acceptor<T> : Observer<T> {
    fun accept(value: T)
    override fun onChanged(value: T) = accept(value)
}

/** Gives the function an observer wraps, so two wrappers of one function compare equal. */
interface ValueSupplier6 {
    fun get(): Any
}

/** Resolves a provider's value on first use and keeps it. */
class LazyWrapper<T> private constructor(private val provider: Provider<T>) {
    private val value by lazy { provider.get() }
    fun get(): T = value

    companion object {
        fun <T> of(provider: Provider<T>): LazyWrapper<T> = LazyWrapper(provider)
    }
}

/** Sets what a SDK fragment takes from the graph: its resources (over the context) and its view-model factory. */
object FragmentInjector {
    fun injectContext(fragment: BaseFragment<*, *>, context: LazyWrapper<Context>) {
        fragment.resourceProvider = ResourceProvider(context.get())
    }

    fun injectViewModelFactory(fragment: BaseFragment<*, *>, factory: ViewModelProvider.Factory) {
        fragment.viewModelFactory = factory
    }
}

/** The highlight colour of a thread's rows: the brand colour. */
object HighlightColorProvider : (Context) -> Int {
    override fun invoke(context: Context): Int = ContextCompat.getColor(context, landaZo.core.R.color.landazo_core_brand_color)
}

/** A thread's rows show no online dot. */
object DisableOnlineDotProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}

/** The conversation style a thread's rows follow. */
class CommentStyleProvider(private val fragment: CommentThreadFragment) : () -> ConversationStyle {
    override fun invoke(): ConversationStyle = fragment.conversationOptions.conversationStyle
}

/** Whether a thread's rows show images. */
class ImageEnabledHandler(private val fragment: CommentThreadFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.adapter.imagesEnabled
}

/** Closing the ad slot of the thread's list. */
class AdCloseHandler(private val fragment: CommentThreadFragment) : () -> Unit {
    override fun invoke() {
        fragment.adapter.adContainer?.visibility = View.GONE
    }
}

/** Pull to refresh reloads the thread. */
class ThreadRefreshListener(private val fragment: CommentThreadFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.eventHandler().onViewEvent(ViewEvent.OnConversationRefresh)
}

/** The refresh indicator while the thread loads. */
class LoadingHandler(private val fragment: CommentThreadFragment) : (Any?) -> Unit {
    override fun invoke(loading: Any?) {
        fragment.binding.srThread.isRefreshing = loading == true
    }
}

/** Leaves the thread: back to the conversation, or out of the SDK's activity. */
class NavigationHandler(private val fragment: CommentThreadFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        (event as OneShotValue<*>).take() ?: return
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 1) manager.popBackStack() else fragment.requireActivity().finish()
    }
}

/** Shows a message in a dialog once. */
class ConversationDialogLauncher(private val fragment: CommentThreadFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val message = (event as OneShotValue<*>).take() ?: return
        AlertDialog.Builder(fragment.requireContext()).setMessage(message.toString()).setPositiveButton(android.R.string.ok, null).show()
    }
}
