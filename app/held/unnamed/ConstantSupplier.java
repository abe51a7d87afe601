/*
 * One supplier class serves two lambdas, chosen by variant. Variant 0 yields Unit, and any other
 * value creates a state holder that starts at false and compares by structural equality.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int variant;

    public ConstantSupplier(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                return StateFactory3.createState(Boolean.FALSE, StructuralEquality.INSTANCE);
            }
        }
    }
}
