package unnamed

// Scrolls the pager to the clicked card
class ArticleCardScrollJob(private val pagerState: ActionSheetParams, private val cardIndex: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to cardIndex with a zero page offset.
        pagerState.scrollTo(cardIndex, 0.0F)
    }
}
