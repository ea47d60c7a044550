package unnamed;

/** Base of the settings beans InstanceFactory hands out one of per class (AdStrings). */
public abstract class BaseSettings {
}
