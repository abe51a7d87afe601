package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** [calculation]'s value, derived once and again only when the states it reads change. */
@Composable
fun <T> rememberDerived(calculation: () -> T): State<T> = remember { derivedStateOf(calculation) }
