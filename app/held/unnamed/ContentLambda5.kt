/*
 * Holds every argument of a Scaffold.content call so the same content can be run again later with
 * a new Composer. invoke forwards each stored value unchanged and ignores its own changed
 * argument, using the stored changedFlags instead.
 */
package unnamed

internal class ContentLambda5(
    private val enabled: Boolean,
    private val flags: Int,
    private val placeholder: Function2<Composer, Int, Unit>,
    private val scopedContent: ScopedContent2<ContentScope, Composer, Int, Unit>,
    private val trailing: Function2<Composer, Int, Unit>,
    private val bottom: Function2<Composer, Int, Unit>,
    private val state: Modifier2,
    private val label: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
) : LambdaImpl(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Scaffold.content(
            enabled = enabled,
            flags = flags,
            placeholder = placeholder,
            scopedContent = scopedContent,
            trailing = trailing,
            bottom = bottom,
            state = state,
            label = label,
            composer = composer,
            changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
        )
    }
}
