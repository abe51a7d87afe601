package unnamed

/**
 * A month's short label and full name by its 1-based number, null outside 1..12.
 * MonthNameFormatter implements it, DayPicker labels its days with getLabel.
 */
interface LabelProvider2 {
    fun getLabel(monthIndex: Int): String?

    fun getHint(monthIndex: Int): String?
}
