/*
 * Collects one change type per document key and turns them into a TargetUpdate. build sorts
 * documentChanges into added, modified and removed key sets and passes them on together with the
 * resume token and the current flag.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChangeSetBuilder {
    public int pendingResponses = 0;
    public final HashMap documentChanges = new HashMap();
    public boolean hasPendingChanges = true;
    public com.google.protobuf.g resumeToken = com.google.protobuf.g.b;
    public boolean current = false;

    public final TargetUpdate build() {
        SortedKeySet added = DocKey.EMPTY_SET;
        SortedKeySet modified = added;
        SortedKeySet removed = modified;
        Iterator iterator = this.documentChanges.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DocKey key = (DocKey) entry.getKey();
            ViewChange.Type type = (ViewChange.Type) entry.getValue();
            int ordinal = type.ordinal();
            // The enum ordinal decides the set: 0 goes to removed, 1 to added and 2 to modified.
            // Reordering the ViewChange.Type constants would send keys to the wrong set.
            if (ordinal == 0) {
                removed = removed.insert(key);
            } else if (ordinal == 1) {
                added = added.insert(key);
            } else if (ordinal == 2) {
                modified = modified.insert(key);
            } else {
                Assertions.fail("Encountered invalid change type: %s", type);
                // If Assertions.fail returns, throw null still ends this branch, so an invalid
                // type never reaches the TargetUpdate.
                throw null;
            }
        }
        return new TargetUpdate(this.resumeToken, this.current, added, modified, removed);
    }
}
