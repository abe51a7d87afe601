package unnamed

import java.util.concurrent.atomic.AtomicReference
import androidx.annotation.Keep

@Keep
class AtomicValueHolder<T> {

  class KeyedValue<T>(val job: es8, private val value: T) {
    fun getValue(): T {
      return value
    }
  }

  companion object {
    /** Returns the value of the entry held by [ref], or null when it holds none. */
    fun currentValue(ref: AtomicReference<KeyedValue<*>>): Any? {
      // get() is called once, so the value comes from a single entry even if another thread swaps
      // the reference.
      val value = ref.get()
      return value?.getValue()
    }
  }
}
