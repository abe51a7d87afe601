/*
 * Memoises hashCode for a SimpleHashMap. The first call computes the hash through the superclass
 * and stores it, and each mutator overridden here clears the stored value before delegating, so
 * the next call recomputes it.
 */
package unnamed;

public final class HashCachingMap<K, V> extends SimpleHashMap<K, V> {
    // 0 means the hash has to be recomputed
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // A map whose real hash is 0 is recomputed on every call, because 0 also marks the cache
        // as empty.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final void putAll(Bundler<? extends K, ? extends V> source) {
        this.cachedHash = 0;
        super.putAll(source);
    }

    @Override
    public final V removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final V setValueAt(int index, V newValue) {
        this.cachedHash = 0;
        return super.setValueAt(index, newValue);
    }

    @Override
    public final V put(K key, V value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
