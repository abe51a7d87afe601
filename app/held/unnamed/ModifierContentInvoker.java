/*
 * Re-invokes DecoratedContent.Content with a decorator, content, modifier and default mask
 * captured when it was built. The Composer it is given is passed on, and the Integer argument is
 * read but ignored. The captured changed mask has its lowest bit set before it goes through
 * ComposeUtils.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentInvoker implements Function2 {
    public final TriFunction decorator;
    public final Function2 content;
    public final androidx.compose.ui.e modifier;
    public final int changed;
    public final int defaults;

    public ModifierContentInvoker(TriFunction decorator, Function2 content, androidx.compose.ui.e modifier, int changed, int defaults) {
        this.decorator = decorator;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 before the flags are updated. For example, changed 6 becomes 7 and
        // changed 7 stays 7.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // defaults is passed through unchanged, unlike changed.
        DecoratedContent.Content(this.decorator, this.content, this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
