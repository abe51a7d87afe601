/*
 * Koin definition that builds a ReportCommentUseCase2 from six dependencies resolved from the
 * given scope, with no qualifier and no parameters passed to any lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

public final class KoinDependenciesFactory
    implements Function2
{

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        obj = (Scope)obj;
        obj1 = (ParametersHolder)obj1;
        // Each dependency is looked up by its Kotlin class in constructor order; if any one is not
        // defined in the scope, Koin's get throws and no use case is built.
        return new ReportCommentUseCase2((CommentApi)((Scope) (obj)).get(null, Reflection.getOrCreateKotlinClass(CommentApi.class), null), (CommentConfig)((Scope) (obj)).get(null, Reflection.getOrCreateKotlinClass(CommentConfig.class), null), (LoggerProvider)((Scope) (obj)).get(null, Reflection.getOrCreateKotlinClass(LoggerProvider.class), null), (AuthTokenSigner)((Scope) (obj)).get(null, Reflection.getOrCreateKotlinClass(AuthTokenSigner.class), null), (ErrorResponseParser)((Scope) (obj)).get(null, Reflection.getOrCreateKotlinClass(ErrorResponseParser.class), null), (ErrorHandler)((Scope) (obj)).get(null, Reflection.getOrCreateKotlinClass(ErrorHandler.class), null));
    }

	
}
