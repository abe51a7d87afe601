/*
 * A single shared instance of ByteArrayHolder with no added members.
 */
package unnamed

object DefaultInstanceHolder2 : ByteArrayHolder()
