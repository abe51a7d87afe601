/*
 * Adds two conversation view models, primary and secondary, to the StateProvider contract.
 */
package unnamed

public interface DualStateProvider : StateProvider {
    public abstract val primary: ConversationViewModel2<Any?>
    public abstract val secondary: ConversationViewModel2<Any?>
}
