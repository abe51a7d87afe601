/*
 * Runs as a composable lambda that redraws the host's content from a bundle it captured earlier.
 * It passes the stored bundle, the composer it is given and adjusted flags to host.renderContent,
 * then returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleRestorer implements Function2 {
	public final ComposeContentHost host;
	public final Bundle bundle;
	public final int flags;

	public BundleRestorer(ComposeContentHost host, Bundle bundle, int flags) {
		this.host = host;
		this.bundle = bundle;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		int defaultFlags = ComposeContentHost.DEFAULT_FLAGS;
		// The incoming changed argument is unboxed and ignored. The stored flags are ORed with 1,
		// so the low bit is always set in what renderContent receives.
		host.renderContent(bundle, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
		return Unit.INSTANCE;
	}
}
