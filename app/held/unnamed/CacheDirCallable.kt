/*
 * Returns the application cache directory, read from AppContextHolder on every call.
 */
package unnamed

import java.io.File
import java.util.concurrent.Callable

class CacheDirCallable : Callable<File> {

    override fun call(): File {
        return AppContextHolder.applicationContext.cacheDir
    }


}
