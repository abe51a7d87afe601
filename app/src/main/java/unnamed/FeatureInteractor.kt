/*
 * Declares FeatureInteractor, a class with no members or state.
 */
package unnamed

class FeatureInteractor
