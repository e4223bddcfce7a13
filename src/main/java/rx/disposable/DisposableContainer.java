/*
 * Interface for containers that add, remove, or remove-and-dispose Disposables.
 */
package rx.disposable;

import io.reactivex.disposables.Disposable;

public interface DisposableContainer {
   boolean add(Disposable d);

   boolean remove(Disposable d);

   boolean removeAndDispose(Disposable d);
}
