/*
 * Holds precompiled field selections for a query object whose image field nests its own selection
 * set.
 */
package unnamed

object ImageQueryFields {
	/**
	 * Nested selection for the image object, reading only url; it is declared before fields
	 * because object properties initialise in order and fields reads it.
	 */
	val imageSelections: List<CompiledField> = listOf(
		CompiledField(
			"url",
			CommonTypes.stringDescriptor.selection("url", "name", "type"),
			null,
			emptyList(),
			emptyList(),
			emptyList()
		)
	)

	/**
	 * Only the image entry has a non-empty sub-selection; every other field is a leaf with empty
	 * argument and condition lists.
	 */
	val fields: List<CompiledField> = listOf(
		CompiledField(
			"id",
			IdDescriptors.idDescriptor.selection("id", "name", "type"),
			null,
			emptyList(),
			emptyList(),
			emptyList()
		),
		CompiledField(
			"name",
			CommonTypes.stringDescriptor.selection("name", "name", "type"),
			null,
			emptyList(),
			emptyList(),
			emptyList()
		),
		CompiledField(
			"editorialTeam",
			CommonTypes.stringDescriptor.selection("editorialTeam", "name", "type"),
			null,
			emptyList(),
			emptyList(),
			emptyList()
		),
		CompiledField(
			"image",
			ImageTypes.IMAGE,
			null,
			emptyList(),
			emptyList(),
			imageSelections
		),
		CompiledField(
			"__typename",
			CommonTypes.stringDescriptor.selection("__typename", "name", "type"),
			null,
			emptyList(),
			emptyList(),
			emptyList()
		)
	)
}
