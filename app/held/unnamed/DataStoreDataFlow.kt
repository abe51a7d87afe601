package unnamed

import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Flow of the store's states. Requests a read first when the current state is not final.
 */
internal class DataStoreDataFlow<T> constructor(private val store: SingleProcessDataStore<T>) {

    /**
     * Each collection re-reads the current state and may dispatch its own Read, so two collectors
     * can each request one.
     */
    val data = flow {
        val initialState = store.state.value

        if (initialState !is Final) {
            store.dispatch(SingleProcessDataStore.Message.Read(initialState))
        }

        // Skip the state observed above while it is still current, unless it is final or data.
        emitAll(store.state.dropWhile {
            it === initialState && initialState !is Final<T> && initialState !is Data<T>
        })
    }
}
