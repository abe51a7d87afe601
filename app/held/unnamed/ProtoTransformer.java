/*
 * Declares a single read operation that turns a b0 value into an Object.
 */
package unnamed;

public interface ProtoTransformer {
    Object read(androidx.datastore.preferences.protobuf.b0 source);
}
