/*
 * Keeps a persisted key and session pair in step with changes. Incoming key changes and new
 * session IDs are written through the key store's file store only when they differ from the cached
 * values. Both updates lock the key store, so concurrent calls each persist one consistent pair.
 * Whether it is enabled is decided by the delegate, and disabling does nothing.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class CrashlyticsKeyController implements CrashlyticsKeyListener {
    public final CrashlyticsDelegate delegate;
    public final CrashlyticsKeyStore keyStore;

    public CrashlyticsKeyController(final CrashlyticsDelegate delegate, final FileStore fileStore) {
        this.delegate = delegate;
        this.keyStore = new CrashlyticsKeyStore(fileStore);
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    @NonNull
    public final void onDisabled() {
    }

    @Override
    public final void onChange(@NonNull final CrashlyticsKeyListener.KeyChange keyChange) {
        Objects.toString(keyChange);
        Log.isLoggable("FirebaseCrashlytics", 3);
        final CrashlyticsKeyStore keyStore = this.keyStore;
        final String value = keyChange.value;
        synchronized (keyStore) {
            // Objects.equals accepts null, so a change from null to null is skipped, while null to
            // a value is persisted.
            if (!Objects.equals(keyStore.key, value)) {
                // The value is persisted before the cached key is updated. If persist throws, the
                // old key stays cached and the next identical change tries again.
                CrashlyticsKeyStore.persist(keyStore.fileStore, keyStore.sessionId, value);
                keyStore.key = value;
            }
        }
    }

    public final void setSessionId(final String s) {
        final CrashlyticsKeyStore keyStore = this.keyStore;
        synchronized (keyStore) {
            if (!Objects.equals(keyStore.sessionId, s)) {
                // Writes the new session together with the current key, mirroring onChange.
                CrashlyticsKeyStore.persist(keyStore.fileStore, s, keyStore.key);
                keyStore.sessionId = s;
            }
        }
    }
}
