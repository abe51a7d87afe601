/*
 * Declares FeatureRepository, an interface with no members to implement.
 */
package unnamed

interface FeatureRepository
