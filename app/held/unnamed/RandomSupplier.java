package unnamed;

import java.util.Random;

public final class RandomSupplier implements Supplier2 {
  @Override
  public final Object get() {
    // Reading the field initializes RandomHolder; the supplier itself yields null.
    Random random = RandomHolder.random;
    // Callers always get null, never the Random instance.
    return null;
  }
}
