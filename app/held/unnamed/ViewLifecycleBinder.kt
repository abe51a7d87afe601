package unnamed

import android.view.View

/**
 * Binds a lifecycle to a view and returns a function that removes the binding.
 */
public interface ViewLifecycleBinder {

    public fun createDisposer(view: ContentHostView): () -> Unit

    /**
     * Binds to the lifecycle of the view tree's lifecycle owner. In case the view
     * is not attached when this function is called, a listener will be attached and the lifecycle will be bound when
     * the view is attached.
     */
    public object ViewLifecycleBinderImpl : ViewLifecycleBinder {

        override fun createDisposer(view: ContentHostView): () -> Unit {
            if (view.isAttachedToWindow) {
                // Throws IllegalStateException when the attached view tree has no lifecycle owner.
                val lifecycleOwner = view.findViewTreeLifecycleOwner()
                    ?: error("View tree for $view has no ViewTreeLifecycleOwner")

                return disposeOnLifecycle(view, lifecycleOwner.lifecycle)
            } else {
                // Defer attaching until next attach callback.
                val dispose = Ref<() -> Unit>()
                val listener = AttachStateListener(view, dispose)
                view.addOnAttachStateChangeListener(listener)
                // Until the view attaches, disposing only removes the pending listener; the attach
                // callback swaps in the lifecycle disposer.
                dispose.value = DetachListenerRemover(view, listener)

                // The Ref is read at call time, so this always runs whichever disposer is current.
                return DisposeInvoker(dispose)
            }
        }

        class DetachListenerRemover(
            val view: ContentHostView,
            val listener: AttachStateListener
        ) : () -> Unit {
            public override fun invoke() {
                view.removeOnAttachStateChangeListener(listener)
            }
        }

        class DisposeInvoker(val dispose: Ref<() -> Unit>) : () -> Unit {
            public override fun invoke() {
                dispose.value.invoke()
            }
        }

        class AttachStateListener(
            val view: ContentHostView,
            val dispose: Ref<() -> Unit>,
        ) : View.OnAttachStateChangeListener {
            public override fun onViewAttachedToWindow(v: View) {
                val lifecycleOwner = view.findViewTreeLifecycleOwner()
                    ?: error("View tree for $view has no ViewTreeLifecycleOwner")

                val disposable = disposeOnLifecycle(view, lifecycleOwner.lifecycle)
                dispose.value = disposable
                // The listener removes itself so a later re-attach does not bind the lifecycle a
                // second time.
                view.removeOnAttachStateChangeListener(this)
            }

            /**
             * Nothing to do on detach; the binding happens on attach.
             */
            public override fun onViewDetachedFromWindow(v: View) {}
        }
    }
}
