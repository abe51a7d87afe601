/*
 * Stores two untyped values and, when run, casts them to a display-callbacks implementation and a
 * dismiss type, then passes both to a static method of that class.
 */
package unnamed;

import com.wonderpush.sdk.inappmessaging.InAppMessagingDisplayCallbacks;
import com.wonderpush.sdk.inappmessaging.internal.DisplayCallbacksImpl;

public final class DismissCallbackRunnable implements ThrowingAction {
    public final Object callbacks;
    public final Object dismissType;

    public DismissCallbackRunnable(Object obj, Object obj2) {
        this.callbacks = obj;
        this.dismissType = obj2;
    }

    @Override
    public final void run() {
        // The casts happen only here, so wrongly typed constructor arguments fail at run time.
        DisplayCallbacksImpl.d((DisplayCallbacksImpl) this.callbacks, (InAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.dismissType);
    }
}
