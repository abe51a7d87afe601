/*
 * On each call reads a Long setting by column name, narrowing it to Int; null when absent.
 */
package unnamed

class LongToIntLookup2(
	val source: SettingsStore,
	val columnName: String
) : () -> Int? {
	override fun invoke(): Int? = source.getLong(columnName)?.toInt()
}
