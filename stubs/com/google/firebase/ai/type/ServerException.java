// Stands for Firebase AI's ServerException (firebase-ai is not served): an error the server answered.
package com.google.firebase.ai.type;

public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}
