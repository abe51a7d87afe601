/*
 * Holds two shared composable lambdas that ignore their ModifierDecorator argument: one shows the
 * empty-state placeholder, the other a loading spinner.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons22 {
    val lambdaOne: @Composable ((ModifierDecorator) -> Unit) = { it: ModifierDecorator ->
        EmptyStatePlaceholder()
    }

    val lambdaTwo: @Composable ((ModifierDecorator) -> Unit) = { it: ModifierDecorator ->
        Box(modifier = Modifier.fillMaxWidth().height(128.dp), contentAlignment = Alignment.Center) {
            Spinner()
        }
    }
}
