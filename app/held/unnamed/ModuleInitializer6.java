/*
 * Dependency factory that builds one of two objects depending on kind. Kind 0 returns a JSON
 * configuration. Any other kind takes a TwoPartHolder from the scope and builds an HTTP client
 * with that holder's logger. It also adds a header-token interceptor to the client's request
 * pipeline, and returns the client wrapped.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory chosen by kind. The second argument is cast to ParametersHolder but never used.
 */
public final class ModuleInitializer6 implements Function2 {
	public final int kind;

	public ModuleInitializer6(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke(Object scopeArg, Object paramsArg) {
		int currentKind = kind;

		switch (currentKind) {
			case 0:
				final Scope context = (Scope) scopeArg;
				ParametersHolder factoryContext = (ParametersHolder) paramsArg;
				final JsonConfigBuilder builder = new JsonConfigBuilder();
				// Dates are written with this pattern, so "2024-01-02 03:04:05" is the format the
				// built config expects. Nulls are serialized instead of skipped.
				builder.datePattern = "yyyy-MM-dd HH:mm:ss";
				builder.serializeNulls = true;
				return builder.create();
			default:
				final Scope scope = (Scope) scopeArg;
				ParametersHolder parameters = (ParametersHolder) paramsArg;
				final ContextElement defaultElement = ContextDefaults.DEFAULT;
				// The scope must already hold a TwoPartHolder, found by class with no qualifier or
				// parameters. The getClass call on its logger fails fast if that logger is null.
				final TwoPartHolder holder = (TwoPartHolder) scope.get(null, Reflection.getOrCreateKotlinClass(TwoPartHolder.class), null);
				LoggerHolder logger = holder.secondary;
				logger.getClass();
				final HttpClientHolder client = HttpClientKt.createHttpClient(new ClientConfigBlock(logger));
				Phase phase = RequestPhases.STATE;
				final HeaderTokenInterceptorCoroutine interceptor = new HeaderTokenInterceptorCoroutine(holder, null);
				// The interceptor is attached at the RequestPhases.STATE phase with the same
				// holder, before the client is wrapped and returned.
				client.requestPipeline.intercept(phase, interceptor);
				return new WrappedHttpClient(client);
		}
	}
}
