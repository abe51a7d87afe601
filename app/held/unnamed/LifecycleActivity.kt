/*
 * An Activity that owns a LifecycleRegistry, reports it as its lifecycle, and sends key events
 * through KeyEventDispatcher. Plain key and shortcut events both go to dispatchEarly with the
 * window's decor view first, and normal handling runs only if that returns false.
 * superDispatchKeyEvent gives the dispatcher a path to the platform's own key handling.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.NonNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

open class LifecycleActivity : Activity(), LifecycleOwner, KeyEventDispatcher.KeyEventCallback {
    init {
        // Created for its side effects only; the instance is not kept.
        ExtraDataStore<Any, Any>()
    }

    val lifecycleRegistry = LifecycleRegistry(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decor: View = window.decorView
        return when {
            // A true result from dispatchEarly consumes the event, so neither the dispatcher's
            // main path nor the platform default sees it.
            KeyEventDispatcher.dispatchEarly(decor, event) -> true
            else -> KeyEventDispatcher.dispatch(this, decor,
                this,
                event)
        }
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decor: View = window.decorView
        return when {
            KeyEventDispatcher.dispatchEarly(decor, event) -> true
            else -> super.dispatchKeyShortcutEvent(event)
        }
    }

    /**
     * Calls the platform implementation directly, which skips the dispatchKeyEvent override above.
     */
    public final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidx.lifecycle.u.b.c(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleRegistry.h(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }

    @NonNull
    open fun getAppContext(): Context {
        return applicationContext
    }
}
