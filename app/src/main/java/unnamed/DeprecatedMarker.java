/*
 * Empty deprecated marker interface; using it raises deprecation warnings.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker {}
