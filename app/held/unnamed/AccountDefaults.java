/*
 * Subclass of ApiOptions.Base that carries a single static int constant set to zero.
 */
package unnamed;

public final class AccountDefaults extends ApiOptions.Base {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
