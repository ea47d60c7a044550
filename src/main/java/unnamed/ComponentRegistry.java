package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An immutable registry of components, keyed by their class.
 */
public class ComponentRegistry {
    private final Map<Class<?>, Component> components;

    public ComponentRegistry(Builder builder) {
        // The builder's map is copied, so changes made to the builder after build() do not reach
        // this registry. The unmodifiable wrapper blocks changes made through the registry itself.
        this.components = Collections.unmodifiableMap(new HashMap<>(builder.getComponents()));
    }

    /**
     * Retrieves a component from the registry,
     * or returns {@code null} if it does not contain such a component.
     */
    @Nullable
    public <T extends Component> T getComponent(Class<T> clazz) {
        // The cast holds because each key is its value's own runtime class. Lookups by a supertype
        // or an interface return null.
        return (T) this.components.get(clazz);
    }

    /**
     * Checks whether a component of the given type was registered.
     */
    public boolean hasComponent(Class<? extends Component> clazz) {
        return this.components.containsKey(clazz);
    }

    /**
     * Builder for {@link ComponentRegistry}s.
     */
    public static final class Builder {

        private final Map<Class<?>, Component> components = new HashMap<>();

        /**
         * Builds a registry.
         */
        public ComponentRegistry build() {
            return new ComponentRegistry(this);
        }

        private Map<Class<?>, Component> getComponents() {
            return this.components;
        }

        public Builder addComponent(Component component) {
            // The key is the exact runtime class, so adding a second instance of the same class
            // replaces the first. A null component fails in getClass().
            this.components.put(component.getClass(), component);
            return this;
        }

        public Builder putComponent(Component component, boolean present) {
            Class<?> clazz = component.getClass();
            if (present) {
                addComponent(component);
            } else {
                // Removes whichever component of this class is registered, even if it is a
                // different instance.
                this.components.remove(clazz);
            }
            return this;
        }
    }

    /**
     * Marks a type as a component that can be held by a {@link ComponentRegistry}.
     */
    public interface Component {
    }

}
