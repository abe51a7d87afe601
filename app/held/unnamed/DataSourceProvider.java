/*
 * Declares one accessor, getSource, that returns a ContentSource.
 */
package unnamed;

public interface DataSourceProvider {
    ContentSource getSource();
}
