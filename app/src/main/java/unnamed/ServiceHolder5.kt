/*
 * Holds an EventTracker2 reference, exposed as service, with no other behavior.
 */
package unnamed

class ServiceHolder5(val service: EventTracker2)
