// Stand-in for Firebase Realtime Database's transactions: a handler changes a path's value in one step.
package com.google.firebase.database;

public final class Transaction {
    private Transaction() {}

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseException error, boolean committed, DataSnapshot currentData);
    }

    public static final class Result {
        final MutableData data;

        Result(MutableData data) {
            this.data = data;
        }
    }

    public static Result success(MutableData data) {
        return new Result(data);
    }

    public static Result abort() {
        return new Result(null);
    }
}
