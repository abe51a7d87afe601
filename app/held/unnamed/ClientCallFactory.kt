/*
 * Abstract factory for outgoing calls: subclasses create each call for a channel and options, and
 * report the method name.
 */
package unnamed

abstract class ClientCallFactory() {
    constructor(ignored: Int) : this()

    abstract fun newCall(channel: CallDescriptor, options: io.grpc.b): OutgoingCall
    abstract fun methodName(): String
}
