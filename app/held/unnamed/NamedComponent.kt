/*
 * An abstract AbstractMediaBase2 subtype that holds a fixed name and whose final getConfig returns
 * the instance itself.
 */
package unnamed

public abstract class NamedComponent : AbstractMediaBase2 {
    public val name: String

    public constructor(name: String) : super() {
        this.name = name
    }

    public final override fun getConfig(): NamedComponent {
        return this
    }
}
