/*
 * Contract for a pausable, clearable task that reports its state and merge compatibility.
 */
package unnamed;

public interface CompletableTask {
    boolean isStarted();

    boolean isComplete();

    boolean isPaused();

    boolean isRunning();

    boolean canMerge(CompletableTask otherTask);

    void pause();

    void resume();

    void clear();
}
