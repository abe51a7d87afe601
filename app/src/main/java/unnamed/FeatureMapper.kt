/*
 * Declares FeatureMapper, a class with no members or state.
 */
package unnamed

class FeatureMapper
