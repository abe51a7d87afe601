/*
 * Holds a single boxed Boolean constant whose value is false.
 */
package unnamed;

public final class BooleanDefaults {
    public static final Boolean FALSE_VALUE = false;
}
