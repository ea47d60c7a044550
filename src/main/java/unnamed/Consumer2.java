package unnamed;

/** Takes one value: the callback type of the model requests and their parameter builders. */
public interface Consumer2<T> {
    void accept(T value);
}
