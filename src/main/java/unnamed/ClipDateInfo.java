/*
 * An immutable pair of date strings that are already formatted; it does no formatting itself.
 */
package unnamed;

/** A clip's created and updated times as shown in its info sheet. */
public final class ClipDateInfo {
    public final String created;
    public final String updated;

    public ClipDateInfo(String created, String updated) {
        this.created = created;
        this.updated = updated;
    }
}
