package unnamed;

/** The trash screen's row actions, which RecycleBinAdapter hands its rows: restore a clip, or delete it for good. */
public interface ClipboardMode {
    void onRestore(Clip clip);

    void onDelete(Clip clip);
}
