/*
 * Encodes a map entry by writing its key and then its value to a data writer, each under its own
 * field descriptor.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryWriter implements Encoder {

    @Override
    public final void encode(Object entryObject, Object writerObject) throws IOException {
        Map.Entry entry = (Map.Entry) entryObject;
        DataWriter writer = (DataWriter) writerObject;
        Object key = entry.getKey();
        // The key is always written before the value.
        writer.write(MapEntryDescriptors.KEY, key);

        Object value = entry.getValue();
        writer.write(MapEntryDescriptors.VALUE, value);
    }

}
