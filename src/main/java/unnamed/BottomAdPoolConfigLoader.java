package unnamed;

/** Loads the bottom ad pools' config for PositionConfigRepository (it asks nothing of it yet). */
public class BottomAdPoolConfigLoader {
}
