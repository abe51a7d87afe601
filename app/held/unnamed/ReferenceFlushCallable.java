/*
 * Writes the user id to the store only when it is marked as changed, clearing the mark first, and
 * returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ReferenceFlushCallable implements Callable {
    public final UserMetadata metadata;

    public ReferenceFlushCallable(UserMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public final Object call() {
        String userId;
        boolean changed;
        UserMetadata metadata = this.metadata;
        // The value is read and unmarked under one lock, so a set in between cannot be lost. The
        // store write happens outside the lock, and a later re-mark is written by the next call.
        synchronized (metadata.userId) {
            if (metadata.userId.isMarked()) {
                userId = metadata.userId.getReference();
                metadata.userId.set(userId, false);
                changed = true;
            } else {
                userId = null;
                changed = false;
            }
        }
        if (changed) {
            metadata.store.writeUserId(metadata.sessionId, userId);
        }
        return null;
    }
}
