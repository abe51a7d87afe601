/*
 * Supplies an integer value on request through getNumber.
 */
package unnamed

public interface NumberProvider {

    public fun getNumber(): Int
}
