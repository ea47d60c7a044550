package unnamed;

/** Common supertype of the login and loader callbacks. */
public interface BaseCallback {
}
