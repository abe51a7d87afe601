/*
 * A NOT_IN filter that accepts an entry only when its key is not among the keys drawn from the
 * filter value.
 */
package unnamed;

import java.util.ArrayList;

public final class NotInKeyFilter extends ValueFilter {
    public final ArrayList excludedKeys;

    public NotInKeyFilter(FieldRef fieldRef, FilterValue filterValue) {
        super(fieldRef, ValueFilter.Operator.NOT_IN, filterValue);
        ArrayList arrayList = new ArrayList();
        this.excludedKeys = arrayList;
        // The excluded keys are computed once, when the filter is built, so later changes to
        // filterValue do not affect matches.
        arrayList.addAll(KeyFilters.keysOf(ValueFilter.Operator.NOT_IN, filterValue));
    }

    @Override
    public final boolean matches(KeyedEntry entry) {
        // ArrayList.contains compares keys with equals, checking them one by one, so the cost
        // grows with the number of excluded keys.
        return !this.excludedKeys.contains(entry.getKey());
    }
}
