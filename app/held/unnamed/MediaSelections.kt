/*
 * Builds compiled Apollo selection sets for media. The top-level list reads __typename, the shared
 * Media fragment fields for six concrete types, and extra fields for three video types, while the
 * smaller lists are the sub-selections nested under poster and source. Object initializers run top
 * to bottom, so each list is declared below every list it nests.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
object MediaSelections {
  /**
   * Media fragment over all six possible types, used as the sub-selection of the YouTube poster
   * field.
   */
  val mediaFragmentSelections: List<CompiledSelection> = FragmentBuilder.build(
    "Media",
    ArrayUtils5.toList("BrightcoveVideo", "EPlayerVideo", "FCPlayerVideo",
        "FacebookVideo", "Image",
        "YoutubeVideo"),
    emptyList<Nothing>(),
    MediaFieldSelections.root,
  )

  /**
   * Extra YouTube fields: a poster image with its own Media sub-selection, and a plain string
   * embedCode with no sub-fields.
   */
  val posterEmbedCodeSelections: List<CompiledSelection> = ArrayUtils5.toList(
    CompiledField("poster", ImageSelectionFactory.createSelection(ImageTypes.IMAGE, "poster", "name", "type"),
        null, emptyList<Nothing>(), emptyList<Nothing>(),
        mediaFragmentSelections),
    CompiledField("embedCode",
        SelectionFactory.createSelection(CommonTypes.stringDescriptor, "embedCode", "name", "type"), null,
        emptyList<Nothing>(), emptyList<Nothing>(), emptyList<Nothing>())
  )

  /**
   * Built exactly like mediaFragmentSelections but as a separate list, nested under the Facebook
   * poster.
   */
  val mediaSelections: List<CompiledSelection> = FragmentBuilder.build(
    "Media",
    ArrayUtils5.toList("BrightcoveVideo", "EPlayerVideo", "FCPlayerVideo",
        "FacebookVideo", "Image",
        "YoutubeVideo"),
    emptyList<Nothing>(),
    MediaFieldSelections.root,
  )

  val posterSelections: List<CompiledSelection> = listOf(CompiledField("poster",
      ImageSelectionFactory.createSelection(ImageTypes.IMAGE, "poster", "name", "type"), null,
      emptyList<Nothing>(), emptyList<Nothing>(), mediaSelections))

  /**
   * A third identical Media fragment build, nested under the FCPlayer poster.
   */
  val mediaPosterSelections: List<CompiledSelection> = FragmentBuilder.build(
    "Media",
    ArrayUtils5.toList("BrightcoveVideo", "EPlayerVideo", "FCPlayerVideo",
        "FacebookVideo", "Image",
        "YoutubeVideo"),
    emptyList<Nothing>(),
    MediaFieldSelections.root,
  )

  val urlSelections: List<CompiledSelection> = listOf(CompiledField("url",
      SelectionFactory.createSelection(CommonTypes.stringDescriptor, "url", "name", "type"),
      null, emptyList<Nothing>(), emptyList<Nothing>(), emptyList<Nothing>()))

  /**
   * FCPlayer fields: a poster, plus a source object whose only sub-field is url.
   */
  val posterSourceSelections: List<CompiledSelection> = ArrayUtils5.toList(
    CompiledField("poster", ImageSelectionFactory.createSelection(ImageTypes.IMAGE, "poster", "name", "type"),
        null, emptyList<Nothing>(), emptyList<Nothing>(),
        mediaPosterSelections),
    CompiledField("source",
        VideoSourceSelectionFactory.createSelection(PlayerVideoSourceHolder.playerVideoSource, "source", "name",
            "type"), null,
        emptyList<Nothing>(), emptyList<Nothing>(), urlSelections)
  )

  /**
   * __typename is read so a response object's type can be matched to each fragment's type
   * condition. Media applies to all six types, and each following fragment applies to its one type
   * only, so BrightcoveVideo, EPlayerVideo and Image get just the Media fields.
   */
  val mediaTypeSelections: List<CompiledSelection> = ArrayUtils5.toList(
    CompiledField("__typename",
        SelectionFactory.createSelection(CommonTypes.stringDescriptor, "__typename", "name", "type"), null,
        emptyList<Nothing>(),
        emptyList<Nothing>(),
        emptyList<Nothing>()),
    FragmentDefinition("Media", ArrayUtils5.toList("BrightcoveVideo", "EPlayerVideo",
        "FCPlayerVideo", "FacebookVideo", "Image",
        "YoutubeVideo"), emptyList<Nothing>(), MediaFieldSelections.root),
    FragmentDefinition("YoutubeVideo", CollectionUtils.singletonListChecked("YoutubeVideo", "YoutubeVideo",
        "typeCondition", "possibleTypes"),
        emptyList<Nothing>(), posterEmbedCodeSelections),
    FragmentDefinition("FacebookVideo", CollectionUtils.singletonListChecked("FacebookVideo", "FacebookVideo",
        "typeCondition", "possibleTypes"),
        emptyList<Nothing>(), posterSelections),
    FragmentDefinition("FCPlayerVideo", CollectionUtils.singletonListChecked("FCPlayerVideo", "FCPlayerVideo",
        "typeCondition", "possibleTypes"),
        emptyList<Nothing>(), posterSourceSelections)
  )
}
