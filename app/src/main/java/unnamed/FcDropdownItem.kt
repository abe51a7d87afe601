/*
 * Dropdown item model pairing a type (divider, selectable, or header) and text with a payload
 * handed to onClick.
 */
package unnamed

public data class FcDropdownItem<T>(
    val type: ItemType,
    val text: String,
    val data: T,
    val onClick: (T) -> Unit
) {
    public sealed class ItemType {
        public object Divider: ItemType()

        public data class Selectable(val isSelected: Boolean): ItemType()

        public object Header: ItemType()
    }

    object DropdownItemFactory {
        /**
         * Builds an item with Unit as data, wrapping a no-argument callback.
         */
        fun create(
            type: ItemType,
            text: String,
            onClick: () -> Unit
        ) = FcDropdownItem(type, text, Unit) { onClick() }
    }
}
