/*
 * Implements FeatureRepository, which has no members, so this class adds nothing.
 */
package unnamed

class FeatureRepositoryImpl : FeatureRepository
