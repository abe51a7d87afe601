package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Mode 0 stores a Boolean argument into the state, which must then be a MutableState. Any
 * other mode passes the state's Dp value to the listener's onKeyframe.
 */
public final class FlagSetterCallback implements Function1 {
    public final int mode;
    public final ValueProvider5 state;

    public FlagSetterCallback(ValueProvider5 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        ValueProvider5 state = this.state;
        switch (mode) {
            case 0:
                ((MutableState) state).setValue(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            default:
                FloatValueListener floatValueListener = (FloatValueListener) obj;
                Dp dp = (Dp) state.getValue();
                floatValueListener.onKeyframe(dp.value);
                return Unit.INSTANCE;
        }
    }
}
