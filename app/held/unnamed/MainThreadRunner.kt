package unnamed

import android.os.Looper

class MainThreadRunner(private val view: HostView) : (() -> Unit) -> Unit {
    override fun invoke(completion: () -> Unit) {
        // Compares loopers so completion runs inline only on the handler's own thread.
        if (view.handler?.looper == Looper.myLooper()) {
            // Already on the view's thread
            completion()
        } else {
            // Hand the call over to the view's thread
            view.handler?.post(completion)
        }
    }
}
