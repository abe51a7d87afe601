/*
 * Two-way Function2 selected by kind: kind 0 converts an Integer through the given SizeConverter
 * and returns the result, and any other kind returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeFunction implements Function2 {
    public final int kind;

    public DualModeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                return ((SizeConverter) o).convert((Integer) o1);
            }
            default: {
                // These casts still throw ClassCastException on wrong argument types, even though
                // the values are not used.
                MatchCardData card = (MatchCardData) o;
                List list = (List) o1;
                return Unit.INSTANCE;
            }
        }
    }
}
