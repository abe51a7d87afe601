package unnamed

/** A page source's states (PageEventSource.state; the held DataSource is another version, an image fetcher). */
interface DataSource {
    sealed class State<out T> {
        data object Loading : State<Nothing>()
        data object Error : State<Nothing>()
        data object Empty : State<Nothing>()
        data class Data<T>(val data: T) : State<T>()
    }
}
