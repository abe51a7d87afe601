/*
 * Marks a Closeable type without adding any members, so close is its only requirement.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
