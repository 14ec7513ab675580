/*
 * Holds one disk-cache entry: its key, the byte length of each value, and the clean and temporary
 * file each value is stored in. The number of values comes from the owning cache. joinLengths
 * turns the lengths into a space-prefixed list.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public SortableNode currentEditor;
    public final DiskCache cache;

    public CacheEntry(DiskCache cache, String key) {
        super();
        this.cache = cache;
        this.key = key;
        int valueCount = cache.multiValue ? 1 : 0;
        File directory = cache.directory;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        StringBuilder builder = new StringBuilder(this.key);
        builder.append('.');
        int truncateTo = builder.length();

        // each value gets "<key>.<i>" and a "<key>.<i>.tmp" file
        for(int i = 0; i < valueCount; ++i) {
            builder.append(i);
            this.cleanFiles[i] = new File(directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[i] = new File(directory, builder.toString());
            // Cuts the builder back to "<key>." so the next index starts fresh. For key "ab" and
            // index 0 the files are "ab.0" and "ab.0.tmp", and the builder returns to "ab.".
            builder.setLength(truncateTo);
        }

    }

    /**
     * Each length is preceded by one space, so lengths {12, 7} give " 12 7" and an entry with no
     * values gives an empty string.
     */
    public final String joinLengths() {
        StringBuilder result = new StringBuilder();

        for (long length : this.lengths) {
            result.append(' ').append(length);
        }

        return result.toString();
    }
}
