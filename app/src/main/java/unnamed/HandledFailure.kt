/*
 * Wraps a throwable with a handled flag stored as 1 or 0, so HANDLED_UPDATER can change it
 * atomically. toString shows the runtime class's simple name and the cause.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class HandledFailure(public val cause: Throwable, handled: Boolean) {
    // Updated through HANDLED_UPDATER, which finds it by this name.
    @Volatile
    private var `_handled$volatile` = if (handled) 1 else 0


    final override fun toString(): String =
            "${this::class.java.simpleName}[$cause]"

    public companion object {
        /**
         * The name string must match the volatile int field exactly, otherwise newUpdater throws
         * when the companion is initialized.
         */
        public val HANDLED_UPDATER: AtomicIntegerFieldUpdater<HandledFailure> =
            AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled\$volatile")
    }
}
