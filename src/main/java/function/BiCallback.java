package function;

/** A two-value callback. */
public interface BiCallback<A, B> {
    void invoke(A first, B second);
}
