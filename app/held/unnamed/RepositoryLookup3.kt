/*
 * Wraps a repository and key as a no-argument function. Each invocation runs a fresh lookup;
 * nothing is cached.
 */
package unnamed

public class RepositoryLookup : Function0<Any?> {
  private val repository: Repository

  private val key: String

  public constructor(repository: Repository, key: String) {
    this.repository = repository
    this.key = key
  }

  public override fun invoke(): Any? = this.repository.lookup(this.key)
}
