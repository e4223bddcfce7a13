package app.rx.wrapper;

import io.reactivex.rxjava3.core.Observable;

/**
 * Base for a Rx stream that carries a single value.
 * @param <T> the type of the value
 */
public abstract class ValueObservable<T> extends Observable<T> {

    /**
     * Fixed at construction. The constructor stores null unchanged.
     */
    public final T value;

    public ValueObservable(T value) {
        this.value = value;
    }
}
