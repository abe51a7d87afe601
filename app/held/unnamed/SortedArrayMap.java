/*
 * Immutable yd8 map kept as two parallel arrays: keys in ascending comparator order, values at
 * matching indexes. Lookups scan linearly with indexOf, which treats keys as equal when the
 * comparator returns 0. Updates through k and p never write to the existing arrays. They return a
 * new map with fresh copies, or this when nothing changes, and k switches to byc.s once the map
 * already holds more than 25 keys.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SortedArrayMap<K, V> extends yd8<K, V> {
    public final Comparator<K> comparator;
    /**
     * Shared by reference with whoever supplied it; the class never writes into either array after
     * construction.
     */
    public final K[] keys;
    public final V[] values;

    public SortedArrayMap() {
        j75 defaultComparator = k75.b;
        this.keys = (K[]) new Object[0];
        this.values = (V[]) new Object[0];
        this.comparator = (Comparator<K>) defaultComparator;
    }

    /**
     * Linear scan, not binary search; returns the first index whose key compares equal, or -1.
     */
    public final int indexOf(K k) {
        int i = 0;
        for (K k2 : this.keys) {
            if (this.comparator.compare(k, k2) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * The arrays are stored as given, so the caller has to pass keys already sorted by the
     * comparator and a values array of the same length.
     */
    public SortedArrayMap(Comparator<K> comparator, K[] keys, V[] values) {
        this.keys = keys;
        this.values = values;
        this.comparator = comparator;
    }

    @Override
    public final boolean d(K k) {
        return indexOf(k) != -1;
    }

    @Override
    public final V e(K k) {
        int indexOf = indexOf(k);
        if (indexOf != -1) {
            return this.values[indexOf];
        }
        return null;
    }

    @Override
    public final Comparator<K> f() {
        return this.comparator;
    }

    @Override
    public final K h() {
        K[] keys = this.keys;
        if (keys.length > 0) {
            return keys[keys.length - 1];
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.keys.length == 0;
    }

    @Override // java.lang.Iterable
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new t30(this, 0);
    }

    @Override
    public final K j() {
        K[] keys = this.keys;
        if (keys.length > 0) {
            return keys[0];
        }
        return null;
    }

    @Override
    public final yd8<K, V> k(K k, V v) {
        int indexOf = indexOf(k);
        Comparator<K> comparator = this.comparator;
        V[] values = this.values;
        K[] keys = this.keys;
        if (indexOf != -1) {
            // Identity comparison: only the very same key and value objects return this; an equal
            // but distinct value still produces a copy.
            if (keys[indexOf] == k && values[indexOf] == v) {
                return this;
            }
            int keyCount = keys.length;
            Object[] newKeys = new Object[keyCount];
            System.arraycopy(keys, 0, newKeys, 0, keyCount);
            // The new key replaces the stored one even though the two compare equal.
            newKeys[indexOf] = k;
            int valueCount = values.length;
            Object[] newValues = new Object[valueCount];
            System.arraycopy(values, 0, newValues, 0, valueCount);
            newValues[indexOf] = v;
            return new SortedArrayMap(comparator, newKeys, newValues);
        } else if (keys.length > 25) {
            // Beyond 25 entries the map is rebuilt from a HashMap
            HashMap hashMap = new HashMap(keys.length + 1);
            for (int i = 0; i < keys.length; i++) {
                hashMap.put(keys[i], values[i]);
            }
            hashMap.put(k, v);
            // With 26 keys a new key takes this path, while a map of 25 keys still goes through
            // the sorted insert below and becomes a 26-entry map.
            return byc.s(hashMap, comparator);
        } else {
            int insertAt = 0;
            while (insertAt < keys.length && comparator.compare(keys[insertAt], k) < 0) {
                // Stops at the first key not less than k: inserting 5 into [1, 4, 9] gives
                // insertAt 2 and [1, 4, 5, 9].
                insertAt++;
            }
            int keyCount = keys.length + 1;
            Object[] newKeys = new Object[keyCount];
            System.arraycopy(keys, 0, newKeys, 0, insertAt);
            newKeys[insertAt] = k;
            // Copies the (keyCount - insertAt) - 1 keys after the gap; one key in that example.
            System.arraycopy(keys, insertAt, newKeys, insertAt + 1, (keyCount - insertAt) - 1);
            int valueCount = values.length + 1;
            Object[] newValues = new Object[valueCount];
            System.arraycopy(values, 0, newValues, 0, insertAt);
            newValues[insertAt] = v;
            System.arraycopy(values, insertAt, newValues, insertAt + 1, (valueCount - insertAt) - 1);
            return new SortedArrayMap(comparator, newKeys, newValues);
        }
    }

    @Override
    public final int size() {
        return this.keys.length;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> m(K k) {
        int i = 0;
        // Starts at the first key not less than k, so the iterator yields that key and every later
        // one, or nothing when all keys are smaller.
        while (i < this.keys.length && this.comparator.compare(this.keys[i], k) < 0) {
            i++;
        }
        return new t30(this, i);
    }

    @Override
    public final yd8<K, V> p(K k) {
        int indexOf = indexOf(k);
        if (indexOf == -1) {
            // Removing an absent key returns the same map object.
            return this;
        }
        K[] keys = this.keys;
        K[] newKeys = (K[]) new Object[keys.length - 1];
        System.arraycopy(keys, 0, newKeys, 0, indexOf);
        System.arraycopy(keys, indexOf + 1, newKeys, indexOf, (keys.length - 1) - indexOf);
        V[] values = this.values;
        V[] newValues = (V[]) new Object[values.length - 1];
        System.arraycopy(values, 0, newValues, 0, indexOf);
        System.arraycopy(values, indexOf + 1, newValues, indexOf, (values.length - 1) - indexOf);
        return new SortedArrayMap(this.comparator, newKeys, newValues);
    }
}
