/*
 * Creates Handlers that post asynchronous messages on a given Looper. From API 28 it calls the
 * static createAsync by reflection. On older versions it looks up the three-argument constructor
 * that takes a Looper, a callback and a boolean flag, and it falls back to an ordinary Handler if
 * that constructor is absent. The init block wraps a main-looper handler in a HandlerContext and
 * yields null if that throws.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

public object AsyncHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    const val DEFAULT_FLAGS: Int = 0

    init {
        val mainDispatcher: HandlerDispatcher? = runCatching {
            HandlerContext(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        // the trailing flag asks for an asynchronous handler
        return constructor.newInstance(looper, null, true)
    }
}
