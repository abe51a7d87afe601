/*
 * Gson-style adapter wrapper that reads through its delegate but, when writing, may switch to the
 * adapter for the value's runtime class so subclass fields are not lost.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends ValueAdapter<T> {
    public final ValueAdapter<T> delegate;
    public final JsonCodec2 gson;
    public final Type declaredType;

    public RuntimeTypeAdapter(JsonCodec2 gson, ValueAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public final T read(JsonInput in) {
        return this.delegate.read(in);
    }

    @Override
    public final void write(JsonOutput out, T value) throws IOException {
        Type runtimeType = this.declaredType;
        // Only a plain class or type variable is refined to the runtime class; a parameterized
        // declared type or a null value keeps the declared type and so the delegate.
        if (value != null && ((runtimeType instanceof Class) || (runtimeType instanceof TypeVariable))) {
            runtimeType = value.getClass();
        }
        ValueAdapter<T> chosen = this.delegate;
        // A specialized runtime adapter always wins; a merely reflective runtime adapter is used
        // only when the declared adapter is reflective too, so a custom declared adapter is not
        // overridden. Example: declared Animal with a reflective adapter and a Dog value give
        // Dog's adapter, which writes Dog's fields.
        if (runtimeType != this.declaredType) {
            ValueAdapter<?> runtimeAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
            if (!(runtimeAdapter instanceof ReflectiveFactory.FieldsAdapter)) {
                chosen = (ValueAdapter<T>) runtimeAdapter;
            } else {
                // unwrap delegating adapters to see whether the declared adapter is reflective too
                ValueAdapter<T> actual = chosen;
                while (actual instanceof DelegatingAdapter) {
                    ValueAdapter<T> next = (ValueAdapter<T>) ((DelegatingAdapter) actual).getDelegate();
                    // A delegate that returns itself would loop forever, so unwrapping stops
                    // there.
                    if (next == actual) {
                        break;
                    }
                    actual = next;
                }
                if (actual instanceof ReflectiveFactory.FieldsAdapter) {
                    chosen = (ValueAdapter<T>) runtimeAdapter;
                }
            }
        }
        chosen.write(out, value);
    }
}
