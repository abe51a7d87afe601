/*
 * An Element that can also supply its ElementDescriptor on request.
 */
package unnamed

interface DescribedElement : Element {
  fun descriptor(): ElementDescriptor
}
