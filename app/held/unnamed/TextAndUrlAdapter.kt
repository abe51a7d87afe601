/*
 * Reads and writes a product call-to-action as an object with text and url string fields.
 */
package unnamed

object TextAndUrlAdapter : x9<ProductFragment.Cta> {
	@JvmField
	val NAMES: List<String> = listOf("text", "url")

	override fun a(reader: hv8, customScalarAdapters: od4): ProductFragment.Cta {
		var text: String? = null
		var url: String? = null
		while (true) {
			// R1 gives the index of the next field within NAMES; any other result ends the loop
			// and builds the object.
			when (reader.R1(NAMES)) {
				0 -> {
					text = z9.a.a(reader, customScalarAdapters) as String
				}

				1 -> {
					url = z9.a.a(reader, customScalarAdapters) as String
				}

				else -> {
					// Both fields must have been read by now, or the matching !! throws.
					return ProductFragment.Cta(text!!, url!!)
				}
			}
		}
	}

	override fun b(
		writer: jw8,
		customScalarAdapters: od4,
		value: ProductFragment.Cta
	) {
		// Fields are written in the same order as NAMES.
		writer.C0("text")
		val stringAdapter = z9.a
		stringAdapter.b(writer, customScalarAdapters, value.text)
		writer.C0("url")
		stringAdapter.b(writer, customScalarAdapters, value.url)
	}
}
