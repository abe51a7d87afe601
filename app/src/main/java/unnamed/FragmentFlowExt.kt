package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow while started; a new value cancels the work for the previous one. */
fun <T> Fragment.collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = collectLatestLifecycleFlow(flow, action)

/** Collects the flow while the view is started. */
fun <T> Fragment.collectOnLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
    }
}

/** Collects the flow while the view is started. */
fun <T> Fragment.collectLifecycleFlow(flow: Flow<T>, action: suspend (T) -> Unit) = collectOnLifecycle(flow, action)
