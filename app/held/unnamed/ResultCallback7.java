/*
 * Result callback with two outcomes: subclasses handle either a success value or an error.
 */
package unnamed;

public abstract class ResultCallback7<T> {
    public abstract void onError(CallbackError error);

    public abstract void onSuccess(T t);
}
