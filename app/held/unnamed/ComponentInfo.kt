/*
 * Names a component; the className argument is accepted but not stored.
 */
package unnamed

class ComponentInfo(
    name: String,
    className: String,
) : NamedComponent(name) {

}
