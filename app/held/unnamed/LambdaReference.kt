/*
 * Represents a callable reference with a fixed arity. Its identity is the receiver, owner class,
 * name, signature, arity and decoded flags together. The secondary constructor fills the receiver
 * with CallableRef.NO_RECEIVER. equals and hashCode use the same fields, and toString delegates to
 * LambdaRenderer.
 */
package unnamed

import java.io.Serializable

/**
 * Callable reference with a fixed [arity], compared by its receiver, owner, name,
 * signature and flags.
 */
open class LambdaReference(
    override val arity: Int,
    val receiver: Any?,
    val owner: Class<*>?,
    val name: String,
    val signature: String,
    flags: Int,
) : ArityFunction, Serializable {

  constructor(
      arity: Int,
      owner: Class<*>?,
      name: String,
      signature: String,
      flags: Int,
  ) : this(
      arity,
      CallableRef.NO_RECEIVER,
      owner,
      name,
      signature,
      flags,
  )

  /**
   * The lowest bit of the constructor flags becomes topLevel and the remaining bits are shifted
   * down, so flags 5 gives topLevel true and flags 2.
   */
  val topLevel: Boolean = (flags and 1) == 1
  val flags: Int = flags shr 1

  override fun equals(other: Any?): Boolean {
    return this === other || other is LambdaReference &&
        (topLevel == (other as LambdaReference).topLevel && arity == (other as LambdaReference).arity && flags == (other as LambdaReference).flags &&
            receiver == (other as LambdaReference).receiver && owner == (other as LambdaReference).owner &&
            name == (other as LambdaReference).name && signature == (other as LambdaReference).signature)
  }

  override fun hashCode(): Int {
    var result: Int = receiver?.hashCode() ?: 0
    result = 31 * result + (owner?.hashCode() ?: 0)
    result = 31 * result + name.hashCode()
    result = 31 * result + signature.hashCode()
    result = 31 * result + if (topLevel) 1231 else 1237
    result = 31 * result + arity
    result = 31 * result + flags
    return result
  }

  override fun toString(): String {
    return LambdaRenderer.render(this)
  }
}
