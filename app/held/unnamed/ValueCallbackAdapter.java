/*
 * Bridges a single-argument callback to a Kotlin function. a(o) reads the function from the held
 * value provider at call time and invokes it with o. The held value must be a ValueProvider5 whose
 * value is a Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackAdapter implements ValueCallback, com.google.android.exoplayer2.source.rtsp.b.a {
    public final Object value;

    public ValueCallbackAdapter(final Object value) {
        this.value = value;
    }

    @Override
    public final void a(final Object o) {
        ((Function1)((ValueProvider5)this.value).getValue()).invoke(o);
    }
}
