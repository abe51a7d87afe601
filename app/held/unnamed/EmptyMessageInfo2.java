/*
 * Schema-info stub reporting no default instance and no syntax, both as null, and a
 * non-message-set wire format.
 */
package unnamed;

public final class EmptyMessageInfo2 implements MessageSchemaInfo {

    @Override
    public final androidx.datastore.preferences.protobuf.b0 getDefaultInstance() {
        return null;
    }

    @Override
    public final SyntaxKind getSyntax() {
        return null;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return false;
    }
}
