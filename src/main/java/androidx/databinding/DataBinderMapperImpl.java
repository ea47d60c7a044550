/*
 * Gathers three modules' binding mappers into the one DataBindingUtil uses; the middle one is
 * named only by package, so its mapper is looked up on demand.
 */
package androidx.databinding;

/** The app-wide mapper that DataBindingUtil creates: the mappers of the modules with data-binding layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torrerix.tool.DataBinderMapperImpl());
        addMapper("com.torrerix.traffic");
        addMapper(new com.torrerix.education.DataBinderMapperImpl());
    }
}
