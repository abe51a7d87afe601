/*
 * Position math for a side sheet on the right edge. Positions are horizontal left coordinates
 * taken from the SideSheetBehavior's fields, and margins go into rightMargin. The expanded
 * position is getMinPosition, while the hidden and max positions both equal the behavior's v.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallbackImpl extends SideSheetCallbackBase {
   public final SideSheetBehavior<? extends View> sheetBehavior;

   public SideSheetCallbackImpl(@NonNull SideSheetBehavior<? extends View> sheetBehavior) {
      this.sheetBehavior = sheetBehavior;
   }

   @Override
   public final float calculateSlideOffset(int position) {
      float expanded = (float)this.sheetBehavior.v;
      // Maps a position to 1 at the expanded position and 0 at v. With v 1000, t 300 and E 20, the
      // minimum is 680, so 840 gives 0.5. If the minimum equals v, the float division yields
      // infinity or NaN instead of throwing.
      return (expanded - (float)position) / (expanded - (float)this.getMinPosition());
   }

   @Override
   public final int getExpandedPosition() {
      return this.getMinPosition();
   }

   @Override
   public final int getHiddenPosition() {
      return this.sheetBehavior.v;
   }

   @Override
   public final int getInnerMargin(@NonNull ViewGroup.MarginLayoutParams params) {
      return params.rightMargin;
   }

   @Override
   public final int getMaxPosition() {
      return this.sheetBehavior.v;
   }

   @Override
   public final int getMinPosition() {
      SideSheetBehavior<? extends View> behavior = this.sheetBehavior;
      // Clamped at 0 when t plus E exceed v.
      return Math.max(0, behavior.v - behavior.t - behavior.E);
   }

   @Override
   public final int getOuterMargin(@NonNull ViewGroup.MarginLayoutParams params) {
      return params.rightMargin;
   }

   @Override
   public final int getParentEndPosition(@NonNull CoordinatorLayout layout) {
      return layout.getRight();
   }

   @Override
   public final <V extends View> int getViewOffset(@NonNull V view) {
      return view.getLeft() - this.sheetBehavior.E;
   }

   @Override
   public final int getStartPosition() {
      return 0;
   }

   @Override
   public final boolean isFlingingHorizontally(float velocityX, float velocityY) {
      // Needs mostly horizontal motion and a horizontal speed over 500.
      if (Math.abs(velocityX) > Math.abs(velocityY)) {
         float speed = Math.abs(velocityX);
         // minimum horizontal fling velocity
         if (speed > 500) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean isPastHalfway(@NonNull View view) {
      int left = view.getLeft();
      int expanded = this.sheetBehavior.v;
      // True when the view's left edge lies beyond the midpoint of the min position and v, which
      // is 840 in the example above.
      return left > (this.getMinPosition() + expanded) / 2;
   }

   @Override
   public final boolean isSwipeOutward(float velocity) {
      return velocity < 0.0F;
   }

   @Override
   public final boolean shouldHideOnRelease(@NonNull View view, float velocity) {
      float right = (float)view.getRight();
      return Math.abs(velocity * this.sheetBehavior.s + right) > 0.5F;
   }

   @Override
   public final void updateMarginForPosition(@NonNull ViewGroup.MarginLayoutParams params, int position, int unused) {
      int expanded = this.sheetBehavior.v;
      // Only positions up to v set a margin, equal to the distance from v: 900 with v 1000 gives
      // 100. Larger positions leave the margin unchanged.
      if (position <= expanded) {
         params.rightMargin = expanded - position;
      }

   }

   @Override
   public final void setOuterMargin(@NonNull ViewGroup.MarginLayoutParams params, int rightMargin) {
      params.rightMargin = rightMargin;
   }
}
