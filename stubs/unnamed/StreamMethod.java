// Stand-in for gRPC's renamed MethodDescriptor (only its full method name).
package unnamed;

public final class StreamMethod {
    public Object fullMethodName;
}
