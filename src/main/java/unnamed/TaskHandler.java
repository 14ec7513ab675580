/*
 * Declares initialize, execute of a do3 into a g57, and release; initialize and execute may throw
 * qq4.
 */
package unnamed;

public interface TaskHandler {
    g57 execute(do3 request) throws qq4;

    void initialize() throws qq4;

    void release();
}
