package unnamed;

/**
 * Adds no members; only joins ParentInterface and Content2 into one type.
 */
public interface CombinedInterface extends ParentInterface, Content2 {}
