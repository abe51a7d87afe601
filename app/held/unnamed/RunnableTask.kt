/*
 * A Runnable that branches on kind: 0 executes target as a DeferredTask, and any other value casts
 * target to a Transformation and then throws.
 */
package unnamed

import com.squareup.picasso3.Transformation

class RunnableTask(
    private val target: Any,
    private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) (target as DeferredTask).execute() else {
            val transformation = target as Transformation
            transformation.key()
            throw IllegalStateException("Transformation matrixTransformation() returned a recycled Bitmap.")
        }
    }

}
