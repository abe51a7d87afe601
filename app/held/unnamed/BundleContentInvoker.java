/*
 * Adapts a host's render call to a two-argument Kotlin function: the bundle, host and flags are
 * fixed at construction, and each invocation renders that host with the composer it is given and
 * returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleContentInvoker implements Function2 {
    public final ContentHost owner;
    public final Bundle bundle;
    public final int flags;

    public BundleContentInvoker(ContentHost contentHost, Bundle navArgs, int changed) {
        this.owner = contentHost;
        this.bundle = navArgs;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ContentHost host = this.owner;
        Bundle bundle = this.bundle;
        int i = ContentHost.DEFAULT_FLAGS;
        // Bit 0 is set on the stored flags before they are normalized; the caller's own changed
        // argument is unboxed but not used.
        host.render(bundle, (Composer) composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
