/*
 * Builds a Handler bound to a given Looper, preferring the asynchronous form, and keeps one built
 * for the main looper as a coroutine dispatcher in the companion. createHandler picks its
 * construction path by SDK level.
 */
package app.os.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler {
    companion object {
        /**
         * Any failure while building the handler, including a reflection error, leaves this null
         * instead of failing class initialization.
         */
        private val mainDispatcher: HandlerDispatcher? = try {
            val handler = createHandler(Looper.getMainLooper())
            handler.asCoroutineDispatcher()
        } catch (e: Throwable) {
            null
        }

        @Volatile
        private var choreographer: Choreographer? = null

        fun createHandler(looper: Looper): Handler {
            // From API 28 the static createAsync is called reflectively, with null as the
            // receiver.
            return if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                method.invoke(null, looper) as Handler
            } else {
                val constructor: Constructor<Handler> = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async Handler.
                    return Handler(looper)
                }
                // Passes a null callback, and true selects the async form that the fallback lacks.
                constructor.newInstance(looper, null, true)
            }
        }
    }
}
