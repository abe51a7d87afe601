package unnamed

/**
 * Adds no members and calls LandaZoSdk's no-argument constructor.
 */
class NoOpSubclass : LandaZoSdk()
