/*
 * Groups a list of SearchItemUI entries under one SearchItemType.
 */
package unnamed

data class SearchUiSection(
    val items: List<SearchItemUI>,
    val type: SearchItemType,
)
