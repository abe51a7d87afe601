/*
 * Hooks for a parent that takes part in nested scrolling: starting and accepting a scroll,
 * handling deltas before and after the child scrolls, and stopping. Every method also receives a
 * type argument.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollingParentCallbacks {
    /**
     * consumed is an out array in which the parent records the parts of dx and dy it takes.
     */
    void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type);

    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type);

    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type);

    void onStopNestedScroll(@NonNull View target, int type);
}
