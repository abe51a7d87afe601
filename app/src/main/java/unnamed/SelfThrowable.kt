/*
 * Self-typed bound: T must be a Throwable implementing this interface.
 */
package unnamed

public interface SelfThrowable<out T> where T : Throwable, T : SelfThrowable<T> {
    public fun toThrowable(): T
}
