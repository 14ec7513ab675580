// Stands for Firebase AI's PermissionMissingException (firebase-ai is not served).
package com.google.firebase.ai.type;

public class PermissionMissingException extends RuntimeException {
    public PermissionMissingException(String message) {
        super(message);
    }
}
