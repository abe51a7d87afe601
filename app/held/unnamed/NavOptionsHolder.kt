/*
 * Holds a settable navigationState and static helpers. buildNavOptions runs the caller's lambda on
 * a fresh p and copies that builder's b, c, d and e into the a, b, c and f of the object held in
 * its a field. It sets that object's d to null and e to false, then returns its a().
 */
package unnamed

import androidx.navigation.o
import androidx.navigation.p

/**
 * Utility class for handling navigation state and options.
 */
@KeepClassMembers
object NavOptionsHolder {
    var navigationState: KoinContainer? = null

    @JvmStatic
    fun areEqual(first: Int, second: Int): Boolean {
        return first == second
    }

    @JvmStatic
    fun buildNavOptions(optionsBuilder: p.() -> Unit): o {
        val builder = p()
        optionsBuilder(builder)
        val singleTop = builder.b
        val popUpToDesc = builder.a
        popUpToDesc.a = singleTop
        popUpToDesc.b = builder.c
        val id = builder.d
        val isInclusive = builder.e
        popUpToDesc.c = id
        popUpToDesc.d = null
        popUpToDesc.e = false
        popUpToDesc.f = isInclusive
        return popUpToDesc.a()
    }
}
