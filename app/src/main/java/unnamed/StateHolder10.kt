/*
 * Holds a single EventTracker2 reference and defines no behavior.
 */
package unnamed

class StateHolder10(val store: EventTracker2) {

}
