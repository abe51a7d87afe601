/*
 * Subclasses ViewUtils2 without adding or overriding any member.
 */
package unnamed;

public class ExtendedViewUtils extends ViewUtils2 {
}
