package function;

/** A one-value callback. */
public interface Callback<T> {
    void invoke(T value);
}
