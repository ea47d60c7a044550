/*
 * Instances come only from the two factories, since the constructor is private. failure always
 * carries null data; success carries whatever it is given, null included.
 */
package unnamed;

/** Outcome of a model request: the parsed model on success, nothing on failure. */
public final class ApiResponse<T> {
    private final boolean success;
    private final T data;

    private ApiResponse(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(true, data);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(false, null);
    }
}
