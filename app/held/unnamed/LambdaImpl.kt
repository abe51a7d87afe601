/*
 * Base for function objects that report a fixed arity and render their text through
 * ReflectionFactory.
 */
package unnamed

import java.io.Serializable

abstract class LambdaImpl<R>(private val arity: Int) : ArityFunction<R>, Serializable {
    override fun getArity(): Int = arity

    override fun toString(): String {
        return ReflectionFactory.renderLambdaToString(this)
    }
}
