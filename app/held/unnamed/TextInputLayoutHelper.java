/*
 * Adds nothing to EndIconDelegate. It only passes the layout on to the superclass constructor.
 */
package unnamed;

public final class TextInputLayoutHelper extends EndIconDelegate {
    public TextInputLayoutHelper(com.google.android.material.textfield.a layout) {
        super(layout);
    }
}
