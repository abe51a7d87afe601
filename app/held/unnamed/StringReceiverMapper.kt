/*
 * Function object that passes each string to asBody and returns the result.
 */
package unnamed

public class StringReceiverMapper : (String) -> Any? {

    public override fun invoke(serialized: String): Any? {
        return serialized.asBody()
    }
}
