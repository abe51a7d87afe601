package unnamed

/**
 * The state of a search field: nothing typed (idle or focused), or a query whose results show.
 */
enum class SortState {
    Idle,
    Focused,
    Response,
}
