// Stand-in for Firebase Storage's object metadata: content type, cache control, custom pairs, size.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the size is readable here; Firebase also has getters for content type, cache control and
 * custom metadata.
 */
public final class StorageMetadata {
    String contentType;
    String cacheControl;
    final Map<String, String> customMetadata = new HashMap<>();
    long sizeBytes;

    public long getSizeBytes() {
        return sizeBytes;
    }

    public static final class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder setContentType(String contentType) {
            metadata.contentType = contentType;
            return this;
        }

        public Builder setCacheControl(String cacheControl) {
            metadata.cacheControl = cacheControl;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            metadata.customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return metadata;
        }
    }
}
