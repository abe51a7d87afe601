/*
 * Builds a new DrawerState for each StringPair2 it is applied to. The data source, channel holder,
 * context provider, id and callback are captured once and handed to every DrawerState it creates.
 * Each state's title is then set from the pair's first value and its message from the second. So a
 * title and message can be turned into a ready state in one call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChipStateInitializer implements Function1 {
    public final RemoteDataSource dataSource;
    public final ChannelHolder channelHolder;
    public final CoroutineContextProvider contextProvider;
    public final String id;
    public final Function0 callback;

    public ChipStateInitializer(RemoteDataSource remoteDataSource, ChannelHolder channelHolder, CoroutineContextProvider coroutineContextProvider, String str, CallbackLambda callback) {
        this.dataSource = remoteDataSource;
        this.channelHolder = channelHolder;
        this.contextProvider = coroutineContextProvider;
        this.id = str;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a StringPair2.
        StringPair2 it = (StringPair2) obj;
        DrawerState drawerState = new DrawerState(this.dataSource, this.channelHolder, this.contextProvider, this.id, this.callback);
        // The title and message are set only after the state is built, so the constructor never
        // sees them.
        drawerState.titleState.setValue(it.first);
        drawerState.messageState.setValue(it.second);
        return drawerState;
    }
}
