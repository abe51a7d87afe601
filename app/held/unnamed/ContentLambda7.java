/*
 * Captures every argument of a SheetContent call so that the call can be replayed with a new
 * Composer. On invoke it casts the first argument to Composer and unboxes the second Integer
 * without using it. It then calls SheetContent with the seven captured values and the captured
 * change bits, after setting bit 1 and passing them through ComposeUtils.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 implements Function2 {
    public final ListState $stateHolder;
    public final Function0 $value;
    public final Function2 $header;
    public final Function2 $body;
    public final Function2 $footer;
    public final Function1 $onChange;
    public final Function1 $onDismiss;
    public final int $$changed;

    public ContentLambda7(final ListState $stateHolder, final Function0 $value, final Function2 $header, final Function2 $body, final Function2 $footer, final Function1 $onChange, final Function1 $onDismiss, final int $$changed) {
        this.$stateHolder = $stateHolder;
        this.$value = $value;
        this.$header = $header;
        this.$body = $body;
        this.$footer = $footer;
        this.$onChange = $onChange;
        this.$onDismiss = $onDismiss;
        this.$$changed = $$changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw if the caller passes other types, and a null second argument fails when
        // unboxed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SheetContentKt.SheetContent(this.$stateHolder, this.$value, this.$header, this.$body, this.$footer, this.$onChange, this.$onDismiss, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
