/*
 * Adds only the constructor argument; all conversion behaviour comes from JsonFieldConverter.
 */
package unnamed;

/** ConverterHub's secondary converter: the JSON in an SDK object, searched ConverterHub.SIZE_MEDIUM fields deep. */
public class SecondaryConverter extends JsonFieldConverter {
    public SecondaryConverter() {
        super(ConverterHub.SIZE_MEDIUM);
    }
}
