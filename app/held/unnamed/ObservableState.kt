/*
 * One type that is both a MutableStateFlag of T and a CoroutineScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ObservableState<T> : MutableStateFlag<T>, CoroutineScope
