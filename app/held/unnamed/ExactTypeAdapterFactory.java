/*
 * Returns one fixed adapter for a single class only. create compares the token's raw type with
 * that class by identity, so subclasses, interfaces and all other types get null.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final Class typeAdapter;
    public final ObjectAdapter adapter;

    public ExactTypeAdapterFactory(Class type, ObjectAdapter adapter) {
        this.typeAdapter = type;
        this.adapter = adapter;
    }

    @Override
    public final <T> ObjectAdapter<T> create(JsonCodec2 gson, TypeToken<T> type) {
        return type.getRawType() == this.typeAdapter ? this.adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.typeAdapter.getName() + ",adapter=" + this.adapter + "]";
    }
}
