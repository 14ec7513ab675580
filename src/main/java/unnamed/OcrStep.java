package unnamed;

/** The steps of a screen OCR session as its screen shows them. */
public enum OcrStep {
    PERMISSION,
    CAPTURING,
    RECOGNIZING,
    PREVIEW,
    SAVING,
    FAILED,
    FINISHED
}
