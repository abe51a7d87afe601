/*
 * Grows a LongArray as values are appended, doubling its capacity when it is full.
 */
package unnamed

internal class LongArrayBuilder(
  bufferWithData: LongArray,
) : ArrayBuilder<LongArray>() {
  public var data: LongArray = bufferWithData

  private var size: Int

  init {
    this.size = this.data.size
    // A three-element buffer grows to 10 here, and a full 10 later grows to 20 on add.
    // coerceAtLeast still lets an empty buffer reach the requested capacity.
    this.ensureCapacity(10)
  }

  public override fun getSize(): Int = this.size

  public override fun toArray(): LongArray = data.copyOf(size)

  public override fun ensureCapacity(capacity: Int) {
    if (data.size < capacity) {
      data = data.copyOf((2 *
          data.size).coerceAtLeast(capacity))
    }
  }

  public fun add(l: Long) {
    ensureCapacity(size + 1)
    data[size++] = l
  }
}
