/*
 * Declares an interface without members, so implementing it requires nothing.
 */
package unnamed

interface ItemReceptionModels2
