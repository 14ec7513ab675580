/*
 * Immutable media3 metadata entry carrying ICY stream headers: bitrate, genre, station name, URL,
 * public flag and metadata interval. The constructor validates the interval, and
 * populateMediaMetadata copies the name and genre into a MediaMetadata builder. equals and
 * hashCode compare all six fields, so equal headers behave as one key.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;

import java.util.Objects;

public final class IcyHeaders implements Metadata.Entry {
    public final int bitrate;
    public final String genre;
    public final String name;
    public final String url;
    public final boolean isPublic;
    /**
     * Either -1 or a positive value; the constructor enforces this.
     */
    public final int metadataInterval;

    public IcyHeaders(int bitrate, int metadataInterval, String genre, String name, String url, boolean isPublic) {
        // Throws IllegalArgumentException for 0 and for any negative value other than -1.
        Assertions.checkArgument(metadataInterval == -1 || metadataInterval > 0);
        this.bitrate = bitrate;
        this.genre = genre;
        this.name = name;
        this.url = url;
        this.isPublic = isPublic;
        this.metadataInterval = metadataInterval;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
        // Null fields are skipped, so the builder keeps whatever station or genre it already had.
        String str = this.name;
        if (str != null) {
            builder.setStation(str);
        }
        String str2 = this.genre;
        if (str2 != null) {
            builder.setGenre(str2);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so equality stays symmetric.
        if (obj != null && IcyHeaders.class == obj.getClass()) {
            IcyHeaders icyHeaders = (IcyHeaders) obj;
            if (this.bitrate == icyHeaders.bitrate && Objects.equals(this.genre, icyHeaders.genre) && Objects.equals(this.name, icyHeaders.name) && Objects.equals(this.url, icyHeaders.url) && this.isPublic == icyHeaders.isPublic && this.metadataInterval == icyHeaders.metadataInterval) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.genre;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.name;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        // 527 is 17 × 31, the usual seed; fields are mixed in the order bitrate, genre, name, url,
        // public flag, interval, with null strings counted as 0.
        int i = this.bitrate + 527;
        String str3 = this.url;
        return ((((((((i * 31) + hashCode) * 31) + hashCode2) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.isPublic ? 1 : 0)) * 31 + this.metadataInterval;
    }

    public final String toString() {
        String str = this.name;
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(this.genre).length();
        int i = this.bitrate;
        int length3 = String.valueOf(i).length();
        int i2 = this.metadataInterval;
        // The capacity sums the literal lengths plus the field text; for example, 28 is the
        // 18-character name prefix plus the 10-character genre separator. The URL and public flag
        // are not printed.
        StringBuilder sb = new StringBuilder(length + 28 + length2 + 11 + length3 + 19 + String.valueOf(i2).length());
        sb.append("IcyHeaders: name=\"").append(str).append("\", genre=\"").append(this.genre);
        return sb.append("\", bitrate=").append(i).append(", metadataInterval=").append(i2).toString();
    }
}
