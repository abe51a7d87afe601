/*
 * One-argument function that writes a Boolean into one keyed entry of a MatchListViewModel,
 * looking the key up among the model's entries and updating it with the entry's current state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagUpdater implements Function1 {
    public final MatchListViewModel store;
    public final StoreKey key;

    public FlagUpdater(MatchListViewModel matchListViewModel, StoreKey storeKey) {
        this.store = matchListViewModel;
        this.key = storeKey;
    }

    @Override
    public final Object invoke(Object valueArg) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // argument.
        boolean newValue = (Boolean) valueArg;
        StoredValue entry = MapLookup.find(this.store.getEntries(), this.key);
        // A key with no entry is ignored; no entry is created for it.
        if (entry != null) {
            MatchListViewModel matchListViewModel = this.store;
            StoreKey storeKey = this.key;
            MergePreviousEntry mergePreviousEntry = entry.state;
            Boolean value = Boolean.valueOf(newValue);
            matchListViewModel.update(storeKey, mergePreviousEntry, value);
        }
        return Unit.INSTANCE;
    }
}
