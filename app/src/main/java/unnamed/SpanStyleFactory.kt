/*
 * Declares SpanStyleFactory as an empty class implementing ItemReceptionModels2.
 */
package unnamed

class SpanStyleFactory : ItemReceptionModels2
