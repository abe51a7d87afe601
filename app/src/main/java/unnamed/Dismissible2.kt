package unnamed

/**
 * An Interface for a dialog that can be dismissed.
 */
public interface Dismissible2 {
    /** Close the dialog widget. */
    public fun dismiss()

    /** Determine if the dialog has been dismissed. */
    public fun isDismissed(): Boolean
}
