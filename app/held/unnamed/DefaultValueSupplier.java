/*
 * Supplier whose result depends on the kind fixed at construction. Kind 0 fails with an
 * IllegalStateException, and kind 1 yields Unit. Every other kind builds an enum serializer
 * descriptor from all SocketMatchStatus values.
 */
package unnamed;

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketMatchStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0
{
    public final int kind;

    public DefaultValueSupplier(int kind)
    {
        this.kind = kind;
    }


    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                throw new IllegalStateException("No ArticleDetailsPageActions provided".toString());

            case 1:
                return Unit.INSTANCE;

            default:
                // Any kind other than 0 or 1, negative values included, reaches this branch.
                return EnumSerializers.enumDescriptor("com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketMatchStatus",
                        SocketMatchStatus.values());
        }
    }
}
