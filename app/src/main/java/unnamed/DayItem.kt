package unnamed

/**
 * One day of DayPicker's strip: its date, its label ("18 Dec"), whether it is the selected one; a
 * Regular day also has its weekday, Today has none. Written from DayPicker, which builds both and
 * moves the selection with withSelected.
 */
sealed class DayItem {
    abstract val date: CalendarDate
    abstract val label: String
    abstract val isSelected: Boolean

    abstract fun withSelected(selected: Boolean): DayItem

    data class Today(
        override val date: CalendarDate,
        override val label: String,
        override val isSelected: Boolean,
    ) : DayItem() {
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    data class Regular(
        override val date: CalendarDate,
        override val label: String,
        val weekday: String,
        override val isSelected: Boolean,
    ) : DayItem() {
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }
}
