/*
 * Declares one operation, execute, which produces an ExecutionResult.
 */
package unnamed

interface Executable {
    fun execute(): ExecutionResult
}
