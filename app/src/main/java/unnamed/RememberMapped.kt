package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** [transform] of [value] in [context], computed again only when either changes. */
@Composable
fun <T, R> rememberMapped(value: T, context: Context, transform: (T, Context) -> R): R =
    remember(value, context) { transform(value, context) }
