/*
 * Pairs a driver-backed TransactionExecutor with the FollowedItem queries it exposes.
 */
package unnamed

public class Followed(
    driver: DatabaseDriver,
    public val queries: FollowedItem.Queries,
) : TransactionExecutor(driver)
