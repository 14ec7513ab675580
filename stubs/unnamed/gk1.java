// Stand-in for firebase-common's executors registrar (firebase-common is not in the build): the receiver of
// FunctionReferenceInvoker's thread checks (cases 9 to 11), which read only the current thread.
package unnamed;

public final class gk1 {
}
