/*
 * Abstract base whose subclasses must expose a SourceInfo through source.
 */
package unnamed

public abstract class SourceProvider{
    public abstract val source: SourceInfo
}
