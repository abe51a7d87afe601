/*
 * Function2 that re-runs EditionItemRow with a captured state, enabled flag and modifier each time
 * it is invoked with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer2 implements Function2 {
   public final EditionState state;
   public final boolean enabled;
   public final androidx.compose.ui.e modifier;
   public final int flags;
   public final int changedFlags;

   public ComposableRenderer2(EditionState state, boolean enabled, androidx.compose.ui.e modifier, int flags, int changedFlags) {
      this.state = state;
      this.enabled = enabled;
      this.modifier = modifier;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      EditionState state = this.state;
      boolean enabled = this.enabled;
      androidx.compose.ui.e modifier = this.modifier;
      // The field named changedFlags is passed as the last argument, while flags with its lowest
      // bit set goes through ComposeUtils.markChanged. The changed argument is unboxed and
      // otherwise ignored.
      int defaultFlags = this.changedFlags;
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      EditionScreenKt.EditionItemRow(state, enabled, modifier, currentComposer, ComposeUtils.markChanged(this.flags | 1), defaultFlags);
      return Unit.INSTANCE;
   }
}
