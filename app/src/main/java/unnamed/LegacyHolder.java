/*
 * Deprecated holder that owns one UriByteCache, created with the argument 5.
 */
package unnamed;

@Deprecated
public final class LegacyHolder {

    public final UriByteCache cache = new UriByteCache(5);
}
