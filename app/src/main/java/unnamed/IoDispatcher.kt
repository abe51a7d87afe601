package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for blocking I/O work.
 */
class IoDispatcher(val dispatcher: CoroutineDispatcher = Dispatchers.IO)
