/*
 * Builds a Handler for a given Looper, optionally asynchronous. On API 28 or higher it calls
 * Handler.createAsync through reflection. On older versions it looks for the three-argument
 * constructor (looper, callback, async). The init block uses createHandler to build a main-looper
 * dispatcher.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    init {
        // A failure while building the main-looper context leaves it as null
        val main = runCatching {
            createHandler(Looper.getMainLooper(), async = true).asCoroutineDispatcher()
        }.getOrNull()
    }

    fun createHandler(
        looper: Looper,
        async: Boolean,
    ): Handler = when {
        async ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            else {
                val constructor = try {
                    Handler::class.java
                        .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                } catch (e: NoSuchMethodException) {
                    null
                }
                // The constructor gets a null callback and true for async. If the constructor was
                // not found, a plain synchronous Handler is returned.
                constructor?.newInstance(looper, null, true) ?: Handler(looper)
            }
        else -> Handler(looper)
    }
}
