/*
 * Compose restart lambda that redraws a SelectableChip from a dropdown item, click callback,
 * enabled, visible and selected flags and a duration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransitionInvoker
    implements Function2
{

    public final DropdownItem state;
    public final boolean enabled;
    public final long duration;
    public final boolean selected;
    public final int changed;
    public final int flags;
    public final boolean visible;
    public final Function0 onClick;

    /**
     * Constructor order differs from field order: item, click, enabled, duration, visible,
     * selected, then the two flag words.
     */
    public TransitionInvoker(DropdownItem dropdownItem, Function0 onClick, boolean enabled, long duration, boolean visible,
            boolean selected, int changed, int flags)
    {
        state = dropdownItem;
        this.onClick = onClick;
        this.enabled = enabled;
        this.duration = duration;
        this.visible = visible;
        this.selected = selected;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        // changed gets its lowest bit forced on through updateChangedFlags and flags passes
        // through unchanged; the Integer argument is only unboxed.
        SelectableChips.SelectableChip(state, onClick, enabled, duration, visible, selected, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
        return Unit.INSTANCE;
    }

}
