/*
 * Contract that exposes an eligibility value as an Int paired with a String.
 */
package unnamed

public interface PairSupplier {
    val eligibility:Pair<Int, String>
}
