/*
 * Holds one ImageUrlProvider in the read-only content property, with no behavior.
 */
package unnamed

class ContentHolder5(val content: ImageUrlProvider)
