/*
 * Callback that starts the comments flow for a match. When the fragment is still attached to an
 * activity, it launches CommentsLaunchLambda in the fragment's view-lifecycle scope, on the
 * dispatcher from the fragment's dispatcher provider. It returns Unit whether or not anything was
 * launched.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchMatchCoroutine implements Function0 {
    public final MatchPageFragment fragment;
    public final PageItem.Comments comments;
    public final MatchUuid matchUuid;

    public LaunchMatchCoroutine(MatchPageFragment matchPageFragment, PageItem.Comments comments, MatchUuid matchUuid) {
        this.fragment = matchPageFragment;
        this.comments = comments;
        this.matchUuid = matchUuid;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PageItem.Comments comments = this.comments;
        MatchUuid matchUuid = this.matchUuid;
        int i = MatchPageFragment.DEFAULT_FLAG;
        MatchPageFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case nothing is
        // launched.
        if (activity != null) {
            // Scoping the launch to the view lifecycle owner ties the coroutine to the fragment's
            // view; getViewLifecycleOwner throws if the fragment has no view.
            CoroutineSupport.startAsyncWithDefaults(LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()), ((DispatcherProvider) fragment.dispatchers.getValue()).dispatcher(), null,
                    new CommentsLaunchLambda(fragment, comments, activity, matchUuid, null), 2);
        }
        return Unit.INSTANCE;
    }
}
