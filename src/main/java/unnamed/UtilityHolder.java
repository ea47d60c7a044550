package unnamed;

/**
 * Not meant for instantiation.
 */
public final class UtilityHolder {
  /**
   * Private so that no instance can be made. The class declares no other members.
   */
  private UtilityHolder() {}

  
}
