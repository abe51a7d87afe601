package unnamed

import kotlinx.coroutines.withContext

/**
 * Dependencies are public vals; load hands this instance and the value to DataLoadBlock.
 */
class DataLoader2(
    val firebaseAuthWrapper: FirebaseAuthWrapper,
    val dispatchers: DispatcherProvider,
    val textInputController: TextInputController,
    val itemMapper: ItemMapper,
    val firebaseAuthErrorMapper: FirebaseAuthErrorMapper
) : DataLoader {
    // Runs the load block on the dispatcher supplied by the provider.
    override suspend fun load(value: String): DataLoader.Result {
        return withContext(dispatchers.background(), DataLoadBlock(this, value, null))
    }
}
