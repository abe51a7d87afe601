/*
 * Runnable that chooses its action by kind: 0 runs the target's action, and any other value treats
 * the target as a y0 fragment.
 */
package unnamed

class DelegatingRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val mode = kind
        val owner = target
        when (mode) {
            0 -> {
                (owner as ViewActionTarget).runAction()
                return
            }
            else -> {
                // Both the cast here and the !! below throw if the target is of another type or
                // its binding is null.
                val fragment = owner as com.onetrust.otpublishers.headless.UI.fragment.y0
                val binding = fragment.G!!

                binding.b.j.t(fragment.r().s, true)
                return
            }
        }
    }
}
