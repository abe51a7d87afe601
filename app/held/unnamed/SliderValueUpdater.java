/*
 * Called with an x49 node, it works out a fraction in [0, 1] from the node's position relative to
 * its parent and its size, and stores that fraction in the captured MutableState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class SliderValueUpdater implements Function1 {
    public final MutableState valueHolder;

    public SliderValueUpdater(MutableState mutableValueHolder) {
        this.valueHolder = mutableValueHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        x49 it = (x49) obj;
        x49 parent = it.W();
        // Without a parent the position is 0L and H is not called.
        long position = parent != null ? parent.H(it, 0L) : 0L;
        // How far the node sits above its parent, as a share of its height, clamped to [0, 1]
        float fraction = bga.b((sjb.f(position) / ((int) (it.b() & 4294967295L))) * (-1.0f), 0.0f, 1.0f);
        MutableState mutableValueHolder = this.valueHolder;
        // Writes only when the value differs, which skips a state write for an unchanged value;
        // the stored value has to be a Number or the cast throws.
        if (((Number) mutableValueHolder.getValue()).floatValue() != fraction) {
            ImageCardKt.setFloatState(fraction, mutableValueHolder);
        }
        return Unit.INSTANCE;
    }
}
