/*
 * Sets the activity's status bar color, then formats the ad request's custom targeting keys into a
 * bracketed, comma-separated string. It then calls onDone, which always runs last, after the
 * status bar change.
 */
package unnamed;

import android.app.Activity;
import android.os.BaseBundle;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StatusBarTask implements Function0<Unit> {
    public final Activity $activity;
    public final AdManagerAdRequest $adRequest;
    public final AdMobInterstitialLauncher $holder;
    public final Function0<Unit> $onDone;

    /**
     * The String argument is accepted but not stored.
     */
    public StatusBarTask(Activity activity, AdManagerAdRequest adManagerAdRequest, AdMobInterstitialLauncher adMobInterstitialLauncher, String str, Function0<Unit> function0) {
        this.$activity = activity;
        this.$adRequest = adManagerAdRequest;
        this.$holder = adMobInterstitialLauncher;
        this.$onDone = function0;
    }

    @Override
    public Unit invoke() {
        this.$activity.getWindow().setStatusBarColor(-16777216);
        BaseBundle bundle = this.$adRequest.getCustomTargeting();
        // Each targeting key is mapped through a BundleEntryFormatter that holds the same bundle.
        // The results are joined with ", " between "[" and "]".
        SequenceExtensions.joinToString(SequenceExtensions.map(CollectionsKt.J((Iterable) bundle.keySet()), new BundleEntryFormatter(bundle, 0)), ", ", "[", "]", new ElementFormatter(0), 24);
        this.$holder.analytics.getClass();
        this.$onDone.invoke();
        return Unit.INSTANCE;

    }
}
