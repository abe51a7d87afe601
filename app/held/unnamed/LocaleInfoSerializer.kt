/*
 * Writes a TrendingWidgetsQuery's variables as name and value pairs, with the optional flags
 * written only when supplied.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object LocaleInfoSerializer : Adapter<TrendingWidgetsQuery> {
	@JvmStatic
	fun encode(
		writer: JsonStreamWriter,
		scalarAdapters: CustomScalarAdapters,
		query: TrendingWidgetsQuery,
	) {
		// Each name is written just before its value, so this order must be kept for pairs to
		// match.
		writer.writeString("country")
		ANY_ADAPTER.write(
			writer,
			scalarAdapters,
			query.country,
		)
		writer.writeString("edition")
		ANY_ADAPTER.write(
			writer,
			scalarAdapters,
			query.edition,
		)
		writer.writeString("tzOffset")
		ANY_ADAPTER.write(
			writer,
			scalarAdapters,
			query.tzOffset,
		)
		
		val optionFlags = query.optionFlags
		// An absent Optional skips both the name and the value, so the key is left out entirely
		// rather than written as null.
		if (optionFlags is Optional.Present) {
			writer.writeString("optionFlags")
			presentAdapter(objectAdapter(OptionFlagsInputAdapter, false)).write(
				writer,
				scalarAdapters,
				optionFlags,
			)
		}
	}
}
