/*
 * Invokes default interface methods reflectively and supplies a callback executor. The behaviour
 * is chosen once, when the class loads, from the VM name. A VM reporting Dalvik gets the Android
 * subclass, which posts callbacks to the main thread, and any other VM gets the base class, which
 * offers no executor. invokeDefault binds a special-lookup method handle to the target object and
 * calls it with the given arguments.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.Runnable;
import java.util.concurrent.Executor;

public class ReflectionInvoker {
    public static final ReflectionInvoker instance;
    public final boolean supported;
    public final Constructor<MethodHandles.Lookup> lookupConstructor;

    static {
        // Only a java.vm.name of exactly "Dalvik" selects AndroidInvoker. A missing property
        // compares as unequal.
        instance = "Dalvik".equals(System.getProperty("java.vm.name"))
                ? new AndroidInvoker()
                : new ReflectionInvoker();
    }

    public ReflectionInvoker() {
        boolean supported = true;
        // Ends up null when the constructor is absent or cannot be loaded. In that case
        // invokeDefault uses MethodHandles.lookup() instead.
        final Constructor<MethodHandles.Lookup> constructor = null;
        Constructor<MethodHandles.Lookup> declaredConstructor = null;
        // The hidden Lookup(Class, int) constructor allows unreflecting default interface methods.
        try {
            declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class,
                    Integer.TYPE);
            declaredConstructor.setAccessible(true);
        } catch (final NoClassDefFoundError | NoSuchMethodException ex) {
            declaredConstructor = constructor;
        }
        this.lookupConstructor = declaredConstructor;
        // supported is true on every path through this constructor.
        this.supported = supported;
    }

    /**
     * Returning null means no callback executor is offered by the base class.
     */
    public Executor getExecutor() {
        return null;
    }

    public Object invokeDefault(final Class<?> clazz, final Object o, final Method method, final Object... array) throws Throwable {
        final Constructor<MethodHandles.Lookup> lookupConstructor = this.lookupConstructor;
        // With the private constructor, the mode -1 has every bit of the int set. The receiver o
        // must be an instance of clazz, and the array supplies the method's arguments in order.
        return ((lookupConstructor != null) ? lookupConstructor.newInstance(clazz, -1) : MethodHandles.lookup()).unreflectSpecial(method, clazz).bindTo(o).invokeWithArguments(array);
    }

    public static final class AndroidInvoker extends ReflectionInvoker {
        @Override
        public final Object invokeDefault(final Class<?> clazz, final Object o, final Method method, final Object... array) throws Throwable {
            // Adds nothing beyond the base behaviour. It exists next to the getExecutor override.
            return super.invokeDefault(clazz, o, method, array);
        }

        @Override
        public final Executor getExecutor() {
            // Each call creates a new executor, and with it a new Handler on the main looper.
            return new MainThreadExecutor();
        }

        public static final class MainThreadExecutor implements Executor {
            public final Handler handler;

            public MainThreadExecutor() {
                this.handler = new Handler(Looper.getMainLooper());
            }

            @Override
            public final void execute(final Runnable runnable) {
                // post only queues the task, so execute returns before the task runs, unlike
                // DirectExecutor2.
                this.handler.post(runnable);
            }
        }
    }
}
