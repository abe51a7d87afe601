/*
 * Rebalances child views between two view groups, f and g, held by the owner. The balance depends
 * on a running total compared against view a's inner width. It first moves all but g's last child
 * back to the front of f, then sums e.d over i and f's children. If the total exceeds the width,
 * it moves leading children of f into g until the total fits; otherwise it may start animator r.
 * Nothing happens unless both f and g are set.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewLayoutRunnable implements Runnable {
    public final Object owner;

    public ViewLayoutRunnable(com.google.android.exoplayer2.ui.e owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.ui.e manager = (com.google.android.exoplayer2.ui.e) this.owner;
        ViewGroup viewGroup = manager.f;
        if (viewGroup != null) {
            ViewGroup viewGroup2 = manager.g;
            if (viewGroup2 != null) {
                View view = manager.a;
                // Width minus both horizontal paddings. For example, a view 300 wide with 10
                // padding on each side gives 280.
                int width = (view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight();
                // Taking the second-to-last child each time and inserting it at index 0 keeps the
                // order. If g holds A, B, C, X, then f ends up starting A, B, C and g keeps only
                // X.
                while (viewGroup2.getChildCount() > 1) {
                    View childAt = viewGroup2.getChildAt(viewGroup2.getChildCount() - 2);
                    viewGroup2.removeViewAt(viewGroup2.getChildCount() - 2);
                    viewGroup.addView(childAt, 0);
                }
                View view2 = manager.k;
                if (view2 != null) {
                    // k is hidden before the sum, so it is shown and counted only in the overflow
                    // branch below.
                    view2.setVisibility(8);
                }
                int d = com.google.android.exoplayer2.ui.e.d(manager.i) + 0;
                // f's last child is left out of both the sum and the moved set. childCount is
                // fixed here, before any removal.
                int childCount = viewGroup.getChildCount() - 1;
                for (int i = 0; i < childCount; i++) {
                    d += com.google.android.exoplayer2.ui.e.d(viewGroup.getChildAt(i));
                }
                if (d > width) {
                    if (view2 != null) {
                        view2.setVisibility(0);
                        d += com.google.android.exoplayer2.ui.e.d(view2);
                    }
                    ArrayList arrayList = new ArrayList();
                    // Example: with width 100, d at 130 after adding k, and children contributing
                    // 20, 20, 20, the first step drops d to 110 and the second to 90. The loop
                    // then stops with two children collected.
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt2 = viewGroup.getChildAt(i2);
                        d -= com.google.android.exoplayer2.ui.e.d(childAt2);
                        arrayList.add(childAt2);
                        if (d <= width) {
                            break;
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        // The collected children are removed from the front of f, then inserted
                        // just before g's last child in their original order.
                        viewGroup.removeViews(0, arrayList.size());
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            viewGroup2.addView((View) arrayList.get(i3), viewGroup2.getChildCount() - 1);
                        }
                        return;
                    }
                    return;
                }
                View view3 = manager.h;
                // With no overflow, r starts only when h is visible and r is not already running.
                // q is cancelled before r starts.
                if (view3 != null && view3.getVisibility() == 0) {
                    ValueAnimator valueAnimator = manager.r;
                    if (!valueAnimator.isStarted()) {
                        manager.q.cancel();
                        valueAnimator.start();
                    }
                }
            }
        }
    }
}
