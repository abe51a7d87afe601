/*
 * Composes a SearchBar with the fixed text "text", the Standard field type and Idle status. The
 * query-change handler is remembered in the composition, so the same SearchQueryAction instance is
 * reused across recompositions. The remaining arguments are passed as null, zero or false.
 */
package unnamed

import androidx.compose.ui.Modifier

object ComposableSingletonsLambda12 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The modifier comes from chaining two calls on Modifier with the numbers shown, and
            // it is handed to SearchBar below.
            val modifier = androidx.compose.foundation.layout.i.d(
                androidx.compose.foundation.layout.g.j(Modifier, 0.0f, 0.0f, 16f, 0.0f, 11),
                1.0f,
            )
            val fieldType = TextFieldType.Standard
            val fieldStatus = FieldStatus.Idle
            composer.startReplaceGroup(627862904)
            var onQueryChange: Any? = composer.rememberedValue()
            if (onQueryChange === Composer.Empty) {
                onQueryChange = SearchQueryAction(0)
                composer.updateRememberedValue(onQueryChange)
            }
            val action = onQueryChange as (String) -> Unit
            composer.endReplaceGroup()
            SearchBar(
                "text",
                fieldType,
                action,
                fieldStatus,
                modifier,
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                null,
                false,
                composer,
                28086,
                0,
                8160,
            )
        }
    }
}
