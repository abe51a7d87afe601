/*
 * Holds one mutable ArrayList of ListEntry items, which starts empty.
 */
package unnamed

import java.util.ArrayList

class ItemListHolder {
    val items = ArrayList<ListEntry>()
}
