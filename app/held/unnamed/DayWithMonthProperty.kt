/*
 * Reflective reference to dayWithMonth; get casts its receiver to DayWithMonthItem and reads the
 * property.
 */
package unnamed

object DayWithMonthProperty : PropertyReference1Impl(
    DayWithMonthItem::class.java, "dayWithMonth", "getDayWithMonth()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any): Any = (receiver as DayWithMonthItem).dayWithMonth
}
