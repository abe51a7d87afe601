/*
 * Single-instance uqb that orders values by their own compareTo.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends uqb implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization hands back INSTANCE, so the single-instance rule also holds after
     * serialization.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final uqb b() {
        return ved.a;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // The getClass calls throw NullPointerException for a null argument before compareTo is
        // reached; a value that is not Comparable fails earlier, on the cast.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
