package unnamed;

/** Listener handed to Registrable.register. */
public interface RegistrationListener {
}
