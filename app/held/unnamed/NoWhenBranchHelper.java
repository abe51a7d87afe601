package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class NoWhenBranchHelper implements com.facebook.internal.n.a {
    @Override
    public void d(boolean z) {
        if (z) {
            FeatureInitializer.initialize();
        }
    }

    /**
     * The exception is returned, not thrown, so the caller must throw it. The group keyed by i is
     * opened and at once closed first.
     */
    public static NoWhenBranchMatchedException createNoWhenBranchError(Composer composer, int i) {
        composer.startGroup(i);
        composer.endGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * Same as the method above, but the group is closed through finishGroup with z.
     */
    public static NoWhenBranchMatchedException createNoWhenBranchErrorAndFinish(ComposerImpl composerImpl, int i, boolean z) {
        composerImpl.startGroup(i);
        composerImpl.finishGroup(z);
        return new NoWhenBranchMatchedException();
    }
}
