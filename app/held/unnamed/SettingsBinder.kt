/*
 * Passes sixteen fields of the state delegate into calls on a yu7 scope in a fixed order, with one
 * argument-free call, j(), made between the P and Q values.
 */
package unnamed

class SettingsBinder(
    val stateDelegate: fde
) : Function1<yu7, Unit> {

    override fun invoke(scope: yu7) {
        with(scope) {
            f(stateDelegate.w)
            l(stateDelegate.E)
            c(stateDelegate.F)
            m(stateDelegate.G)
            e(stateDelegate.H)
            x(stateDelegate.I)
            h(stateDelegate.J)
            i(stateDelegate.K)
            k(stateDelegate.L)
            g(stateDelegate.M)
            t0(stateDelegate.N)
            Z0(stateDelegate.O)
            u(stateDelegate.P)
            j()
            t(stateDelegate.Q)
            v(stateDelegate.R)
            p(stateDelegate.S)
        }
    }
}
