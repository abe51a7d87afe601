/*
 * Lifecycle observer that ties one result key to a callback while its owner is started. On start
 * it registers the contract and callback under the key and delivers any result that arrived
 * earlier. On stop it removes only the callback entry, and on destroy it unregisters the key from
 * the registry.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;

public final class ResultRegistryObserver implements LifecycleEventObserver {
    public final ResultRegistry this$0;
    public final String $key;
    public final ResultCallback $callback;
    public final ResultContract $contract;

    public ResultRegistryObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.this$0 = registry;
        this.$key = key;
        this.$callback = callback;
        this.$contract = contract;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleHost source, @NonNull Lifecycle.Event event) {
        String key = this.$key;
        if (!Lifecycle.Event.ON_START.equals(event)) {
            if (Lifecycle.Event.ON_STOP.equals(event)) {
                this.this$0.callbacks.remove(key);
                return;
            } else {
                if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                    this.this$0.unregister(key);
                    return;
                }
                // Any other event, such as ON_RESUME or ON_PAUSE, is ignored.
                return;
            }
        }
        // The entry is stored before any pending result is delivered, so the key already has a
        // live callback when onResult runs.
        this.this$0.callbacks.put(key, new ResultRegistry.Entry<>(this.$contract, this.$callback));
        HashMap pendingResults = this.this$0.pendingResults;
        // A pending result from the map is removed before the callback runs, so it is delivered
        // only once. A stored raw result in the bundle is then also removed first, parsed through
        // the contract from its result code and data, and delivered. If both kinds are present,
        // the callback is called twice.
        if (pendingResults.containsKey(key)) {
            Object obj = pendingResults.get(key);
            pendingResults.remove(key);
            this.$callback.onResult(obj);
        }
        Bundle bundle = this.this$0.pendingResultBundle;
        StoredResult stored = (StoredResult) bundle.getParcelable(key);
        if (stored != null) {
            bundle.remove(key);
            this.$callback.onResult(this.$contract.parseResult(stored.resultCode, stored.data));
        }
    }
}
