/*
 * Abstract base that extends io.grpc.h.g and adds no members.
 */
package unnamed;

public abstract class GrpcServiceBase extends io.grpc.h.g {}
