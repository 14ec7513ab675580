/*
 * Holds one boolean flag. The OS release and codename are not stored but read from Build.VERSION
 * every time they are needed. The constructor only checks that both values are non-null before
 * keeping the flag.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean isRooted;

    public OsData(boolean z) {
        String str = Build.VERSION.RELEASE;
        String str2 = Build.VERSION.CODENAME;
        // A null release or codename throws NullPointerException with a message naming the missing
        // field, so no instance is created.
        if (str != null) {
            if (str2 != null) {
                this.isRooted = z;
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("Null osCodeName");
                throw null;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("Null osRelease");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsData) {
            OsData osData = (OsData) obj;
            String str = Build.VERSION.RELEASE;
            if (str.equals(str) && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) && this.isRooted == osData.isRooted) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the release and codename hashes using the multiplier 1000003. The flag adds
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        return ((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted=" + this.isRooted + "}";
    }
}
