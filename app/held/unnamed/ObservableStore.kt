/*
 * Interface that adds no members of its own to Mapper.
 */
package unnamed

public interface ObservableStore<T> : Mapper<T>
