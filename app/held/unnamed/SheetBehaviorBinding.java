/*
 * Holds a bottom sheet behavior and an expanded flag as a sheet state observer callback; the class
 * declares no methods of its own.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBehaviorBinding
    implements SheetStateObserver.Callback
{

	public final boolean expanded;
    public final BottomSheetBehavior behavior;
   

    public SheetBehaviorBinding(BottomSheetBehavior behavior, boolean expanded)
    {
        this.behavior = behavior;
        
        this.expanded = expanded;
    }

	
}
