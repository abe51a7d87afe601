/*
 * Contract for reporting an error event together with a string of extra data.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ErrorReporter {
    void report(@NotNull ErrorEvent errorEvent, @NotNull String data);
}
