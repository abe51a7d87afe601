package landaZo.core.view

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the SDK's written views that watch a view model (FilterTabsView, OnlineViewingUsersCounterView) share: once
 * [start]ed, [collect] runs in the view tree's lifecycle scope while [view] is attached, and stops on detach.
 */
internal class AttachedCollector(private val view: View, private val collect: suspend () -> Unit) : View.OnAttachStateChangeListener {
    private var started = false
    private var job: Job? = null

    init {
        view.addOnAttachStateChangeListener(this)
    }

    /** Called once the view has its view model: collects now if the view is attached, else at the next attach. */
    fun start() {
        started = true
        launch()
    }

    override fun onViewAttachedToWindow(v: View) = launch()

    override fun onViewDetachedFromWindow(v: View) {
        job?.cancel()
        job = null
    }

    private fun launch() {
        if (!started || job != null) return
        job = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { collect() }
    }
}
