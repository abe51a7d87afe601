/*
 * Locks an activity to landscape while a video overlay is shown, with undo handed to a disposable.
 * When invoked, it ignores the screen argument and registers a new fragment observer on the
 * lifecycle read from the state holder. It then resets the insets controller, applies the stored
 * overlay value, and requests sensor landscape on the activity.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class OrientationLockCallback implements Function1<ScreenArgs, OrientationLockDisposable> {
    public final ValueProvider5 $lifecycleOwner;
    public final WindowInsetsHelper $insetsHelper;
    /**
     * Passed both to the controller and to the disposable.
     */
    public final int $overlayLandscapeOrientation;
    public final Activity $activity;
    public final VideoPlayerFragment this$0;

    public OrientationLockCallback(MutableState mutableValueHolder, WindowInsetsHelper windowInsetsHelper, int i, Activity activity, VideoPlayerFragment videoPlayerFragment) {
        this.$lifecycleOwner = mutableValueHolder;
        this.$insetsHelper = windowInsetsHelper;
        this.$overlayLandscapeOrientation = i;
        this.$activity = activity;
        this.this$0 = videoPlayerFragment;
    }

    @Override
    public final OrientationLockDisposable invoke(ScreenArgs it) {
        int i = VideoPlayerFragment.defaultState;
        // Each call makes a fresh observer, so the disposable can remove exactly the instance
        // added here.
        OrientationLifecycleObserver observer = new OrientationLifecycleObserver(this.this$0);
        // The holder's value must be a LifecycleHost or this cast throws.
        Lifecycle lifecycle = ((LifecycleHost) this.$lifecycleOwner.getValue()).getLifecycle();
        // Registration happens before the orientation change.
        lifecycle.addObserver(observer);
        WindowInsetsHelper windowInsetsHelper = this.$insetsHelper;
        // Earlier controller state is cleared before the overlay value is applied.
        windowInsetsHelper.controller.reset();
        windowInsetsHelper.controller.apply(this.$overlayLandscapeOrientation);
        // Six is SCREEN_ORIENTATION_SENSOR_LANDSCAPE. The returned disposable keeps everything
        // needed to undo this lock.
        this.$activity.setRequestedOrientation(6);
        return new OrientationLockDisposable(lifecycle, observer, this.this$0, this.$activity, windowInsetsHelper, this.$overlayLandscapeOrientation);
    }
}
