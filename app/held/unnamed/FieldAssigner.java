/*
 * Runnable that stores the captured value into the cell's value field when run, so the write
 * happens on whatever thread runs it.
 */
package unnamed;

public final class FieldAssigner implements Runnable {
    public final ValueHolder.Cell cell;
    public final Object value;

    public FieldAssigner(ValueHolder.Cell cell, Object obj) {
        this.cell = cell;
        this.value = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.cell.value = this.value;
    }
}
