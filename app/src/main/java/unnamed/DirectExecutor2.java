/*
 * Executor that runs each task immediately on the calling thread, before execute returns. Any
 * exception from the task propagates to the caller.
 */
package unnamed;

import java.lang.Runnable;
import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    public static final DirectExecutor2 INSTANCE;

    static {
        INSTANCE = new DirectExecutor2();
    }

    @Override
    public final void execute(final Runnable runnable) {
        runnable.run();
    }
}
