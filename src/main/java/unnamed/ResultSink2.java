/*
 * Marker interface that adds no members to ResultSink.
 */
package unnamed;

public interface ResultSink2 extends ResultSink {}
