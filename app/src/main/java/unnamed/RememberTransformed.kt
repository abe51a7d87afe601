package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** [items] each turned by [transform] (with [context]), again only when [items] change. */
@Composable
fun <T, R> rememberTransformed(items: ImmutableList<T>, context: Context, transform: (T, Context) -> R): ImmutableList<R> =
    remember(items) { items.map { transform(it, context) }.toImmutableList() }
