package unnamed

import androidx.lifecycle.ProcessLifecycleOwner

class AddLifecycleListenerCoroutine {

    fun invokeSuspend() {
        // Remove before adding so the observer is registered only once
        ProcessLifecycleOwner.get().lifecycle.run {
            AtsManagerHelper.eventBus.let {
                removeObserver(it)
                addObserver(it)
            }
        }
    }
}
