// Stands for Firebase AI's QuotaExceededException (firebase-ai is not served).
package com.google.firebase.ai.type;

public class QuotaExceededException extends RuntimeException {
    public QuotaExceededException(String message) {
        super(message);
    }
}
