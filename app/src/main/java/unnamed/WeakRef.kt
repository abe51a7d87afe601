/*
 * Holds its referent weakly, so get returns null once the referent is collected.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakRef<T>(referent: T) : WeakReference<T>(referent)
