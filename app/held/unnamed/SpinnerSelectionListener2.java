/*
 * On a real selection, makes the owner's popup show its list selection again; when nothing is
 * selected, it does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
   public final SpinnerOwner owner;

   public SpinnerSelectionListener2(SpinnerOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // -1 is AdapterView.INVALID_POSITION; the popup may also be null, in which case nothing
      // happens.
      if (position != -1) {
         SelectionPopup popup = this.owner.popup;
         if (popup != null) {
            popup.setListSelectionHidden(false);
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
