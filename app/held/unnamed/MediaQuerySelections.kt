/*
 * Builds compiled GraphQL selection trees that nest one inside the next: social holds image, and
 * image holds the Media fragment.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
object MediaQuerySelections {
    /**
     * Covers the six concrete Media types listed, all sharing MediaFragmentSelections.
     */
    val mediaSelections: List<CompiledSelection> = FragmentBuilder.build(
        "Media", listOf(
            "BrightcoveVideo",
            "EPlayerVideo",
            "FCPlayerVideo",
            "FacebookVideo",
            "Image",
            "YoutubeVideo"
        ), emptyList(), MediaFragmentSelections.selections
    )

    val imageSelections: List<CompiledSelection> = listOf(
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
     * Must stay below imageSelections, because object properties are initialized from top to
     * bottom.
     */
    val socialSelections: List<CompiledSelection> = listOf(
        mf3(
            "social",
            ObjectType,
            null,
            emptyList(),
            emptyList(),
            imageSelections
        )
    )

}
