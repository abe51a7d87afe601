/*
 * Function that acts according to kind. Kind 0 fills in a keyframe animation spec. Any other kind
 * takes a String and does nothing with it. Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChartConfigurator implements Function1 {
    public final int kind;

    public ChartConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                KeyframeAnimationSpec.MutableHashMapStorage storage = (KeyframeAnimationSpec.MutableHashMapStorage) obj;
                // The keyframes map values 0 to 4 over 1100 ms with uneven gaps, all with the same
                // easing. Going from 0 to 1 takes 450 ms, while going from 2 to 3 takes only 100
                // ms.
                storage.durationMillis = 1100;
                ValueBox first = storage.at(0, 0.0f);
                ArgbColor easing = Easings.standard;
                first.easing = easing;
                storage.at(450, 1.0f).easing = easing;
                storage.at(900, 2.0f).easing = easing;
                storage.at(1000, 3.0f).easing = easing;
                storage.at(1100, 4.0f).easing = easing;
                return unit;
            default:
                String str = (String) obj;
                return unit;
        }
    }
}
