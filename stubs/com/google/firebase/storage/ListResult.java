// Stand-in for Firebase Storage's ListResult: the objects and sub-folders found under a path.
package com.google.firebase.storage;

import java.util.List;

/**
 * Firebase's ListResult also has getPageToken for paging.
 */
public final class ListResult {
    private final List<StorageReference> items;
    private final List<StorageReference> prefixes;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes) {
        this.items = items;
        this.prefixes = prefixes;
    }

    public List<StorageReference> getItems() {
        return items;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }
}
