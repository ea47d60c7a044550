/*
 * Holds a cached payload: its URL, raw bytes, a compressed flag, a cacheable flag and a MIME type,
 * assembled through a nested builder. The builder collects values in its own fields, and build
 * copies all five into a fresh instance through static setters. Each setter assigns the field on
 * the given response and returns the value it was passed. Only url, data and compressed have
 * builder setters, so a built instance keeps cacheable false and mimeType null.
 */
package unnamed;

public class CachedResponse {

    public static class Builder {

        private String url;
        private byte[] data;
        private boolean compressed;
        private boolean cacheable;
        private String mimeType;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several responses. The byte
         * array reference is shared with the builder, not copied.
         */
        public CachedResponse build() {
            CachedResponse cachedResponse =  new CachedResponse();
            CachedResponse.setUrl(cachedResponse, url);
            CachedResponse.setCacheable(cachedResponse, cacheable);
            CachedResponse.setMimeType(cachedResponse, mimeType);
            CachedResponse.setCompressed(cachedResponse, compressed);
            CachedResponse.setData(cachedResponse, data);
            return cachedResponse;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public static String setUrl(CachedResponse response, String url) {
        response.url = url;
        return url;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Returning the argument lets a caller assign and reuse the value in one expression. A null
     * array is stored as is.
     */
    public static byte[] setData(CachedResponse response, byte[] data) {
        response.data = data;
        return data;
    }

    public boolean isCompressed() {
        return this.compressed;
    }

    public static boolean setCompressed(CachedResponse response, boolean compressed) {
        response.compressed = compressed;
        return compressed;
    }

    /**
     * No getter exists for cacheable or mimeType, so these values can only be read inside this
     * class.
     */
    public static boolean setCacheable(CachedResponse response, boolean cacheable) {
        response.cacheable = cacheable;
        return cacheable;
    }

    public static String setMimeType(CachedResponse response, String mimeType) {
        response.mimeType = mimeType;
        return mimeType;
    }

    private String url;
    private byte[] data;
    private boolean compressed;
    private boolean cacheable;
    private String mimeType;
}
