package unnamed;

/**
 * The screen OCR session's screen state: its step, the recognised text (PREVIEW) and a message
 * (FAILED). In the constructor's mask, 2 leaves out the text and 4 the message; in copy's mask,
 * 1, 2 and 4 keep the step, text and message of the state copied.
 */
public final class OcrState {
    public final OcrStep step;
    public final String text;
    public final Integer message;

    public OcrState(OcrStep step, String text, Integer message, int mask) {
        this.step = step;
        this.text = (mask & 2) != 0 ? null : text;
        this.message = (mask & 4) != 0 ? null : message;
    }

    public static OcrState copy(OcrState state, OcrStep step, String text, Integer message, int mask) {
        return new OcrState((mask & 1) != 0 ? state.step : step, (mask & 2) != 0 ? state.text : text,
                (mask & 4) != 0 ? state.message : message, 0);
    }
}
