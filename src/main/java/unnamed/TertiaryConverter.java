/*
 * Same as SecondaryConverter but with ConverterHub.SIZE_LARGE as the depth.
 */
package unnamed;

/** ConverterHub's tertiary converter: the JSON in an SDK object, searched ConverterHub.SIZE_LARGE fields deep. */
public class TertiaryConverter extends JsonFieldConverter {
    public TertiaryConverter() {
        super(ConverterHub.SIZE_LARGE);
    }
}
