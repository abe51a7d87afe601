/*
 * Deprecated type with empty hooks; its companion builds a _COROUTINE-prefixed stack frame and
 * writes a Short into a c81, directly at e when room allows, else through the buffer from J.
 */
package unnamed

import io.ktor.utils.io.core.InsufficientSpaceException

@Deprecated("")
public class ShortWriter : qv5 {
    public override fun n(slots: Int, instanceCount: Int): ozf = pd5()

    override fun a(info: exd) { }

    override fun b() { }

    public companion object {
        @JvmStatic
        public fun stackTraceElement(): StackTraceElement {
            // Frame 0 of this fresh Exception is this method, so the file name and line number
            // come from here.
            val st = Exception()
            val className: String = t4h::class.java.simpleName
            val frame = st.stackTrace[0]
            return StackTraceElement("_COROUTINE.$className", "_", frame.fileName, frame.lineNumber)
        }

        @JvmStatic
        public fun c81.writeShort(value: Short) {
            val index = this.e
            // Needs strictly more than 2 bytes: with e=10 and f=12 exactly 2 remain, so the slow
            // path runs.
            if (this.f - index > Short.SIZE_BYTES) {
                this.e = index + Short.SIZE_BYTES
                this.d.putShort(index, value)
            } else {
                val buffer = this.J(Short.SIZE_BYTES)
                val writePosition = buffer.c
                val remaining = buffer.e - writePosition
                // Throws if even the buffer from J has fewer than 2 bytes free.
                if (remaining < Short.SIZE_BYTES) {
                    throw InsufficientSpaceException("short integer", Short.SIZE_BYTES, remaining)
                }
                buffer.a.putShort(writePosition, value)
                buffer.a(Short.SIZE_BYTES)
                this.a()
            }
        }
    }
}
