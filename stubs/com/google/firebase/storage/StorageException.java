// Stand-in for Firebase Storage's failure: an error code (object not found, or unknown).
package com.google.firebase.storage;

/**
 * Firebase's StorageException extends FirebaseException and defines more codes.
 */
public final class StorageException extends Exception {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    private final int errorCode;

    StorageException(int errorCode, Throwable cause) {
        super("Storage error " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
