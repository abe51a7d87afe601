/*
 * A ViewController subtype that adds no members of its own.
 */
package unnamed

interface Renderable2 : ViewController
