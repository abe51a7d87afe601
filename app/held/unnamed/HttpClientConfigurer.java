/*
 * Configuration callback that builds a new OkHttpClient pinging every timeoutMillis, 20,000 ms,
 * and stores it on the holder, replacing any client already there.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class HttpClientConfigurer implements Function1<HttpClientHolder2, Unit> {

    public final long timeoutMillis;

    public HttpClientConfigurer() {
        this.timeoutMillis = 20_000L;
    }

    @Override
    public final Unit invoke(HttpClientHolder2 holder) {
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();

        holder.client = client;

        return Unit.INSTANCE;
    }
}
