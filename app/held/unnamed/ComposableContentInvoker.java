/*
 * Recomposition callback that reruns LayoutScaffold.Layout with the stored owner and content on
 * the supplied composer. The Integer argument is only unboxed, and the stored flags get bit 0 set
 * before updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker implements Function2 {
    public final ScaffoldState owner;
    public final Function2 content;
    public final int changedFlags;

    public ComposableContentInvoker(ScaffoldState owner, Function2 content, int changedFlags) {
        this.owner = owner;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Unboxing a null Integer above would throw before this line is reached.
        int flags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        LayoutScaffold.Layout(this.owner, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
