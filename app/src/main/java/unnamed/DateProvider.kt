package unnamed

/**
 * Today's date and the current date and time on the device
 * (SystemDateProvider implements it; DayPicker reads today through it as CurrentDateProvider).
 */
interface DateProvider {
    fun get(): CalendarDate

    fun currentDateTime(): DateTime
}
