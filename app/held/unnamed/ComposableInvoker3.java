/*
 * Function2 that re-runs ClickableCard with the values captured at construction, taking a composer
 * and a boxed changed mask as arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
   public final MatchCardData config;
   public final boolean enabled;
   public final Function1 onValueChange;
   public final androidx.compose.ui.e modifier;
   public final long seed;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableInvoker3(int changedFlags, int defaultFlags, long seed, androidx.compose.ui.e modifier, MatchCardData config, Function1 onValueChange, boolean enabled) {
      this.config = config;
      this.enabled = enabled;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.seed = seed;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      MatchCardData config = this.config;
      boolean enabled = this.enabled;
      Function1 onValueChange = this.onValueChange;
      androidx.compose.ui.e modifier = this.modifier;
      long seed = this.seed;
      int defaultFlags = this.defaultFlags;
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // The incoming mask is unboxed but not used. Instead, the stored changedFlags with its
      // lowest bit set goes through ComposeUtils.markChanged. A non-Integer or null mask still
      // throws on the unboxing line.
      int updatedFlags = ComposeUtils.markChanged(this.changedFlags | 1);
      // The argument order here differs from the constructor's, so keep the two in step when
      // changing either.
      ClickableCardKt.ClickableCard(updatedFlags, defaultFlags, seed, currentComposer, modifier, config, onValueChange, enabled);
      return Unit.INSTANCE;
   }
}
