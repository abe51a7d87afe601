package unnamed

object MediaQuerySelections {
    val mediaSelections: List<Selection2> = FragmentBuilder.build(
        "Media", listOf(
            "BrightcoveVideo",
            "EPlayerVideo",
            "FCPlayerVideo",
            "FacebookVideo",
            "Image",
            "YoutubeVideo"
        ), emptyList(), MediaFragmentSelections.selections
    )

    /**
     * Must stay below mediaSelections, which it nests; object properties initialize top to bottom.
     */
    val imageSelections: List<Selection2> = listOf(
        mf3(
            "image",
            ObjectFieldBuilder.create(ImageTypes.IMAGE, "image", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            mediaSelections
        )
    )

    /**
     * Nests imageSelections, so it must also stay below it.
     */
    val socialSelections: List<Selection2> = listOf(
        mf3(
            "social",
            TableSchema,
            null,
            emptyList(),
            emptyList(),
            imageSelections
        )
    )

}
