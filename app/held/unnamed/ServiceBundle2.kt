/*
 * Pairs an Api with Credentials so both travel as one value.
 */
package unnamed

public class ServiceBundle2(
    public val primary: Api,
    public val secondary: Credentials,
)
