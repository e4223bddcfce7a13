package function;

/** A two-argument callback. */
public interface BiCallback<A, B> {

    void invoke(A first, B second);
}
