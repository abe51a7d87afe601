package unnamed

/** The team page's content key: the state's kind, so new data of the same kind is drawn in place. [id]: the lambda id. */
class ContentKeySelector(private val id: Int) : (ScreenContentState) -> Any {
    override fun invoke(state: ScreenContentState): Any = state::class
}
