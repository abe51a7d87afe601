/*
 * Recomposition callback that calls owner.Content again with the same Bundle and the given
 * composer. The Integer argument is unboxed but not used, and the stored changedFlags is passed on
 * with bit 0 set.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleContentInvoker2 implements Function2 {
    public final BundleComposeScreen owner;
    public final Bundle arguments;
    public final int changedFlags;

    public BundleContentInvoker2(BundleComposeScreen owner, Bundle arguments, int changedFlags) {
        this.owner = owner;
        this.arguments = arguments;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is ORed in before updateChangedFlags is applied.
        int flags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        this.owner.Content(this.arguments, composer, flags);
        return Unit.INSTANCE;
    }
}
