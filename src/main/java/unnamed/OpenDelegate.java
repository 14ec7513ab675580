package unnamed;

import androidx.room.RoomOpenHelper;

/**
 * Room's open delegate (RoomOpenHelper.Delegate) with the schema's identity hashes, which the
 * open helper stores on create and compares on open.
 */
public abstract class OpenDelegate extends RoomOpenHelper.Delegate {
    public final String identityHash;
    public final String legacyIdentityHash;

    public OpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version);
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }
}
