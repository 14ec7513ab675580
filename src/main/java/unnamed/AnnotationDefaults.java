package unnamed;

public abstract class AnnotationDefaults {
    public static final AnnotationEntry DEFAULT_STRING_ANNOTATION;

    static {
        // Shared default entry of STRING kind with empty strings in both value slots.
        DEFAULT_STRING_ANNOTATION = new AnnotationEntry(AnnotationKind.STRING, "", AnnotationKind.STRING, "");
    }
}
