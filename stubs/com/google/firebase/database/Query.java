// Stand-in for Firebase Realtime Database's query: a path's children in the order of one child's value.
package com.google.firebase.database;

import java.util.Map;

public final class Query {
    private final DatabaseReference ref;
    private final String orderBy;

    Query(DatabaseReference ref, String orderBy) {
        this.ref = ref;
        this.orderBy = orderBy;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The children there now are heard in order (those without the child first), then each later change. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        return ref.listen(listener, (a, b) -> {
            Object x = a.getValue() instanceof Map ? ((Map<?, ?>) a.getValue()).get(orderBy) : null;
            Object y = b.getValue() instanceof Map ? ((Map<?, ?>) b.getValue()).get(orderBy) : null;
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            // Values of different kinds throw ClassCastException here; Firebase orders nulls,
            // booleans, numbers, strings, then maps.
            return ((Comparable) x).compareTo(y);
        });
    }

    public void removeEventListener(ChildEventListener listener) {
        ref.removeEventListener(listener);
    }
}
