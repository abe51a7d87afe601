/*
 * Adapts a one-argument boolean callback to a two-argument one by passing ContentKind.News along
 * with the value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleNewsCallback implements Function1 {
   public final Function2 callback;

   public ToggleNewsCallback(Function2 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      // A null argument throws on unboxing before the callback runs.
      boolean enabled = (Boolean)value;
      ContentKind kind = ContentKind.News;
      Boolean boxedEnabled = enabled;
      this.callback.invoke(kind, boxedEnabled);
      return Unit.INSTANCE;
   }
}
