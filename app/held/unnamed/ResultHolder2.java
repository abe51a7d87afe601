/*
 * Empty abstract base whose type parameter must extend Result2.
 */
package unnamed;

public abstract class ResultHolder2<R extends Result2> {
}
