/*
 * Exposes an ArrayContainer's value array to its inner accessor, so that element i is read
 * directly from getValues()[index].
 */
package unnamed;

public final class ArrayIteratorAdapter extends ArrayContainer<Object, Object>.ArrayAccessor<Object> {
    public final ArrayContainer owner;

    public ArrayIteratorAdapter(ArrayContainer container) {
        container.super();
        this.owner = container;
    }

    @Override
    public final Object valueAt(int index) {
        return this.owner.getValues()[index];
    }
}
