/*
 * Composes one lineup row from a four-argument call, giving rows with odd indices the alternate
 * flag. It checks whether the modifier and index changed so that an unchanged row can be skipped.
 */
package unnamed

import androidx.compose.ui.Modifier

class ItemContentLambda2(items: ListState) : lambda(4), QuadFunction {
    @JvmField
    val items: List<*> = items

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val modifier = p1 as ModifierDecorator
        val index = (p2 as Number).toInt()
        val composer = p3 as RuntimeComposer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // A zero field means the caller did not say whether the argument changed, so it is
        // compared here: 4 marks changed and 2 unchanged, and 32 and 16 do the same for the index.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // The row is skipped only when the masked flags equal 146, which includes both unchanged
        // marks, and the composer also reports skipping.
        if ((dirty and 147) != 146 || !composer.isSkipping()) {
            val t = items[index]
            composer.startReplaceGroup(-1962342876)
            EventItem(t as MatchTeamLineup.LineupEntry, index % 2 == 1, applyInsets(Modifier, modifier), composer, ((dirty and 14) or (dirty and 112)) shr 6 and 14, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
