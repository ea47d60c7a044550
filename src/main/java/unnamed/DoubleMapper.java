/*
 * Maps one double to another; Mappers supplies an identity mapper that returns its input
 * unchanged.
 */
package unnamed;

public interface  DoubleMapper {
    double apply(double value);
    public static class Mappers {
        private Mappers() {}
        public static DoubleMapper identity() {
            return new DoubleMapper() {
                @Override
                public double apply(double value) {
                    return value;
                }
            };
        }
    }

}
