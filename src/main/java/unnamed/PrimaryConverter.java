/*
 * Sets JsonFieldConverter's search depth to ConverterHub.SIZE_SMALL; the parent does the search.
 */
package unnamed;

/** ConverterHub's primary converter: the JSON in an SDK object, searched ConverterHub.SIZE_SMALL fields deep. */
public class PrimaryConverter extends JsonFieldConverter {
    public PrimaryConverter() {
        super(ConverterHub.SIZE_SMALL);
    }
}
