/*
 * Two constants: EXPORT has ordinal 0 and IMPORT has ordinal 1.
 */
package unnamed;

/** A database backup's direction. */
public enum BackupType {
    EXPORT,
    IMPORT
}
