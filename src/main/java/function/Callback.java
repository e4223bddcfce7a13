package function;

/** A one-argument callback. */
public interface Callback<T> {

    void invoke(T value);
}
