/*
 * A protected no-argument subclass that passes 0, nulls and false to every PlaceholderStateBase
 * constructor argument.
 */
package unnamed

class DefaultPlaceholderState protected constructor() : PlaceholderStateBase(0, null, null, null, false) {
}
