package unnamed;

/**
 * Turns any value into a to1 for the class that getTargetClass reports.
 */
public interface ClassConverter {
    to1 convert(Object value);

    Class getTargetClass();
}
