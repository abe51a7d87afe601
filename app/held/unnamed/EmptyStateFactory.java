/*
 * Ignores both arguments and returns a new StateHolder8 on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EmptyStateFactory implements Function2 {
  @Override
  public final Object invoke(Object o, Object o1)
  {
      return new StateHolder8();
  }
}
