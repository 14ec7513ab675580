/*
 * Contract for submitting requests into node layouts and checking room and results; isEligible
 * defaults to true for every result.
 */
package unnamed;

public interface TransportListener {
    void submit(NodeLayout nodeLayout, long j, Request request, int i, boolean z);

    boolean tryAttach(Request request, NodeLayout nodeLayout);

    boolean hasRoom(NodeLayout nodeLayout);

    boolean accepts(Result result);

    default boolean isEligible(Result result) {
        return true;
    }

    int priority();
}
