package unnamed;

public class ClassWrapper extends BaseClassWrapper
{
    /**
     * Create an instance based on a class by its real class object.
     */
    public ClassWrapper(Class<?> clazz) throws Throwable
    {
        super(clazz);
    }
}
