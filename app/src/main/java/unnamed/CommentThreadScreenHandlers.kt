package unnamed

import landaZo.core.domain.model.ConversationDialogData
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Provider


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

/** The thread screen's name for BaseFragmentInjector. */
typealias FragmentInjector = BaseFragmentInjector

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

/** Leaves the thread as the back key does (BaseViewModel.navigateBack): back to the conversation. */
class NavigationHandler(private val fragment: CommentThreadFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        (event as OneShotValue<*>).take() ?: return
        fragment.viewModel.navigateBack()
    }
}

/** A menu entry's confirmation (delete, mute), as the conversation shows it. */
internal class ConversationDialogLauncher(fragment: CommentThreadFragment) : (Any?) -> Unit {
    private val dialogs = ConversationScreenDialogObserver(fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?) = dialogs(event as OneShotValue<ConversationDialogData>)
}
