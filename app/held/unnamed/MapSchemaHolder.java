package unnamed;

import com.google.protobuf.c0;
import com.google.protobuf.d0;

/**
 * Holds the map schemas once per class load; fullSchema is null whenever the reflective load below
 * fails, so callers must handle null.
 */
public final class MapSchemaHolder {
    public static final d0 liteSchema;
    public static final c0 fullSchema;

    static {
        c0 messageSchema;
        liteSchema = new d0();

        messageSchema = null;
        try {
            // Any failure to find or construct this class is swallowed, so class loading never
            // fails here.
            messageSchema = (c0) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();

        } catch (Exception ignored) {
            // The full runtime is not on the classpath; the full schema stays null.
        }

        fullSchema = messageSchema;
    }

}
