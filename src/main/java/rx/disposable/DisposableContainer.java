package rx.disposable;

import rx.b_2;

/**
 * Boolean results report whether the item was accepted or found. CompositeDisposable shows the
 * rules once the container is disposed.
 */
public interface DisposableContainer {
   boolean add(b_2 d);

   boolean remove(b_2 d);

   boolean removeAndDispose(b_2 d);
}
