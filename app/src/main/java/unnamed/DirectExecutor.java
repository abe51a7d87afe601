/*
 * Runs each task at once on the calling thread inside execute, with no queuing.
 */
package unnamed;

import java.lang.Runnable;
import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
