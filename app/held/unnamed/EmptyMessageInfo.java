/*
 * Describes no message: it has no default instance and no syntax, both returned as null, and it
 * does not use the message-set wire format.
 */
package unnamed;

public final class EmptyMessageInfo implements MessageInfo {
    @Override
    public final com.google.protobuf.MessageLite getDefaultInstance() {
        return null;
    }

    @Override
    public final Syntax getSyntax() {
        return null;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return false;
    }
}
