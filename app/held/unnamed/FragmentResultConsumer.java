/*
 * Consumer of ConfigChangeFlag values: only when L() on the stored fragmentContext returns true
 * does it call r() with the flag's enabled value and false.
 */
package unnamed;

public final class FragmentResultConsumer implements ValueConsumer {
    public final androidx.fragment.app.n $fragmentContext;

    public FragmentResultConsumer(androidx.fragment.app.n fragmentContext) {
        this.$fragmentContext = fragmentContext;
    }

    @Override
    public final void accept(Object obj) {
        ConfigChangeFlag flag = (ConfigChangeFlag) obj;
        if (this.$fragmentContext.L()) {
            this.$fragmentContext.r(flag.getEnabled(), false);
        }
    }
}
