/*
 * Inserts a reorder or in-order barrier into a Canvas. From Android Q it delegates to
 * ComposeHelpers. On older releases it looks up Canvas's insertReorderBarrier and
 * insertInorderBarrier methods by reflection once, caches them in the shared fields and invokes
 * the one that isReorderBarrier selects. When the lookup or the call fails, the barrier is simply
 * not inserted.
 */
package unnamed

import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CanvasBarrierReflection {
    /**
     * Set after the first lookup attempt below Q, whether or not that attempt found the methods.
     */
    @JvmField
    var reflectionInitialized = false

    /**
     * Reference to the insertReorderBarrier method of the Canvas class.
     */
    @JvmField
    var insertReorderBarrierMethod: Method? = null

    /**
     * Reference to the insertInorderBarrier method of the Canvas class.
     */
    @JvmField
    var insertInorderBarrierMethod: Method? = null

    @JvmStatic
    fun setCanvasBarrier(canvas: Canvas, isReorderBarrier: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ComposeHelpers.setCanvasBarrier(canvas, isReorderBarrier)
        } else {
            if (!reflectionInitialized) {
                try {
                    // On P the lookup calls Class.getDeclaredMethod itself through reflection
                    // instead of calling it directly.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                        val declaredMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            Array<Class<*>>::class.java
                        )
                        insertReorderBarrierMethod = declaredMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier",
                            emptyArray<Class<*>>()
                        ) as Method
                        insertInorderBarrierMethod = declaredMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier",
                            emptyArray<Class<*>>()
                        ) as Method
                    } else {
                        insertReorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        insertInorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    insertReorderBarrierMethod?.isAccessible = true
                    insertInorderBarrierMethod?.isAccessible = true
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: java.lang.reflect.InvocationTargetException) {
                } catch (ignored: NoSuchMethodException) {
                }
                // Set even after a caught failure, so the lookup is never retried; the fields then
                // stay null and later calls do nothing.
                reflectionInitialized = true
            }

            try {
                // The ?. skips a method that was not found, and access or invocation errors from
                // the call are swallowed.
                if (isReorderBarrier) insertReorderBarrierMethod?.invoke(canvas)
                if (!isReorderBarrier) insertInorderBarrierMethod?.invoke(canvas)
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: java.lang.reflect.InvocationTargetException) {
            }
        }
    }
}
