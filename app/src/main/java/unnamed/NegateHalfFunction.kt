/*
 * Maps a number to minus half of its integer part.
 */
package unnamed

class NegateHalfFunction(arity: Int) : LambdaImpl(arity), Function1<Any?, Any?> {
  operator override fun invoke(value : Any?): Any {
	  val number = value as Number
	  val negated = -(number.toInt())
	  // Integer division truncates toward zero. For example, 7 gives -3, -5 gives 2, and 3.9
	  // becomes 3 before giving -1.
	  return (negated / 2)
  }
 companion object {
    @JvmField
    val NEGATE_HALF =  NegateHalfFunction(1)
  }
}
