/*
 * A factory function that ignores the scope and parameters it receives and returns the wrapped
 * Application's application context.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApplicationContextProvider implements Function2 {

    public final Application application;

    public ApplicationContextProvider(Application application) {
        this.application = application;
    }

    @Override
    public final Object invoke(Object eventContext, Object factoryContext) {
        // Neither argument is used; the casts only fail with ClassCastException on wrong types.
        Scope eventContext1 = (Scope) eventContext;
        ParametersHolder factoryContext1 = (ParametersHolder) factoryContext;
        return application.getApplicationContext();
    }

}
