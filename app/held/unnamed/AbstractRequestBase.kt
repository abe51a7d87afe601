/*
 * Declares an abstract subclass of RequestBase that adds no members.
 */
package unnamed

public abstract class AbstractRequestBase : RequestBase()
