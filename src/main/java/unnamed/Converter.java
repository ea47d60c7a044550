package unnamed;

public interface Converter<T>
{ /**
     * Determine whether the parameter class can be converted to an instance of {@link T}.
     *
     * @param type
     *            – The class in question
     * @return true if the class can be coverted, false otherwise.
     */
    boolean canConvert(Class<?> type);


    T convert(Object original, Class<?> clazz) throws Exception;
}
