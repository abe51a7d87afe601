/*
 * Configuration block for a JSON content plugin: applied to its Config, it sets up JSON content
 * handling with the Json instance held by the authorization API given at construction.
 */
package unnamed;

import com.nornera.mobile.kmm.feature.comments.openweb.data.KtorOpenWebAuthorizationApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenWebAuthorizationInvoker
    implements Function1
{

	public final KtorOpenWebAuthorizationApi api;

    public OpenWebAuthorizationInvoker(KtorOpenWebAuthorizationApi authorizationApi)
    {
        api = authorizationApi;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // Any argument that is not a JsonContentPlugin.Config fails here with ClassCastException.
        obj = (JsonContentPlugin.Config)obj;
        JsonSerializationKt.configureJsonContent(((JsonContentPlugin.Config) (obj)), api.json);
		return Unit.INSTANCE;
    }

}
