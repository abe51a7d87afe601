package unnamed

/**
 * Single-method callback that receives each ResultEvent.
 */
interface ResultListener {

    fun onResult(result: ResultEvent)
}
