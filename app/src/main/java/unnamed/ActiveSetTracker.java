/*
 * Tracks active items by identity. It calls onActivated when the set goes from empty to one item,
 * and onDeactivated when its last item is removed.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class ActiveSetTracker<T> {
   public final Set<T> items = Collections.newSetFromMap(new IdentityHashMap<>());

   public abstract void onActivated();

   public abstract void onDeactivated();

   /**
    * Adding an item already present, or removing an absent one, leaves the set as it is and fires
    * no callback.
    */
   public final void setActive(T item, boolean active) {
      Set<T> items = this.items;
      int previousSize = items.size();
      if (active) {
         items.add(item);
         if (previousSize == 0) {
            this.onActivated();
         }
      } else if (items.remove(item) && previousSize == 1) {
         this.onDeactivated();
      }

   }
}
