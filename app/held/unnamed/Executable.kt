/*
 * A single-operation contract whose execute call yields an ExecutionResult.
 */
package unnamed

interface Executable {
    fun execute(): ExecutionResult
}
