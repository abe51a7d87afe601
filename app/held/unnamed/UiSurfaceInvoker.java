/*
 * Function2 that re-runs the Divider composable with a captured modifier whenever it is invoked
 * with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UiSurfaceInvoker implements Function2 {
   public final androidx.compose.ui.e modifier;
   public final int flags;
   public final int changedFlags;

   public UiSurfaceInvoker(androidx.compose.ui.e modifier, int flags, int changedFlags) {
      this.modifier = modifier;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // The stored flags get their lowest bit set before markChanged; the changed argument is
      // unboxed and otherwise ignored.
      int updatedFlags = ComposeUtils.markChanged(this.flags | 1);
      int defaultFlags = this.changedFlags;
      androidx.compose.ui.e modifier = this.modifier;
      LabelComposablesKt.Divider(updatedFlags, defaultFlags, currentComposer, modifier);
      return Unit.INSTANCE;
   }
}
