/*
 * Empty leaf of a persistent red-black map. It is shared through the single EMPTY instance,
 * returns itself from navigation and removal, and reports size 0 and null key and value. Inserting
 * into it is how a new one-node tree starts.
 */
package unnamed;

import java.util.Comparator;

public final class EmptyPersistentMap<K, V> implements PersistentMap<K, V> {
	/**
	 * Used as both children of every node this class creates, so empty subtrees all compare
	 * identical.
	 */
	public static final EmptyPersistentMap EMPTY = new EmptyPersistentMap<>();

	@Override
	public PersistentMap copy(PersistentMap.Mutator mutator, PersistentNode left, PersistentNode right) {
		return this;
	}

	@Override
	public boolean isRed() {
		// An empty leaf counts as black, which red-black balancing relies on for missing children.
		return false;
	}

	@Override
	public PersistentMap<K, V> insert(K key, V value, Comparator<K> comparator) {
		PersistentMap empty = EMPTY;
		// The new node's key and value are stored with EMPTY on both sides. The comparator is not
		// needed because there is nothing to compare against.
		return new RedBlackNode<>(key, value, empty, empty);
	}

	@Override
	public PersistentMap<K, V> remove(K key, Comparator<K> comparator) {
		// Removing from an empty map leaves it empty, whatever the key.
		return this;
	}

	@Override
	public PersistentMap<K, V> getLeft() {
		return this;
	}

	@Override
	public PersistentMap<K, V> getRight() {
		return this;
	}

	@Override
	public K getKey() {
		return null;
	}

	@Override
	public V getValue() {
		return null;
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public PersistentMap<K, V> getMin() {
		return this;
	}

	@Override
	public PersistentMap<K, V> getMax() {
		return this;
	}

	@Override
	public int size() {
		return 0;
	}
}
