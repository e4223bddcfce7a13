/*
 * Collects Disposables so they can be disposed together, guarding the list with the object's
 * monitor. Once disposed, the container stays disposed: add then disposes its argument immediately
 * and returns false, and remove returns false. The volatile disposed flag lets each method skip
 * the lock on the fast path, then recheck it inside the lock, since another thread may dispose in
 * between.
 */
package rx.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class CompositeDisposable implements Disposable, DisposableContainer {
   public List disposables;
   public volatile boolean disposed;

   @Override
   public void dispose() {
      if (!this.disposed) {
         List list;
         synchronized (this) {
            if (this.disposed) {
               return;
            }

            // The list is detached under the lock but disposed outside it, so callbacks run
            // without the monitor held and each item is disposed only once.
            this.disposed = true;
            list = this.disposables;
            this.disposables = null;
         }

         this.disposeAll(list);
      }
   }

   public void disposeAll(List list) {
      // A null list, as when dispose runs before any add, does nothing.
      if (list != null) {
         List<Throwable> errors = null;

         // Every item is disposed even if earlier ones throw; fatal errors rethrown by
         // throwIfFatal stop the loop at once.
         for (Disposable s : (List<Disposable>) list) {
            try {
               s.dispose();
            } catch (Throwable e) {
               Exceptions.throwIfFatal(e);
               if (errors == null) {
                  errors = new ArrayList();
               }

               errors.add(e);
            }
         }

         // A single failure is rethrown through wrapOrThrow, which wraps checked exceptions; two
         // or more are thrown together as a CompositeException.
         if (errors != null) {
            if (errors.size() == 1) {
               throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
            }

            throw new CompositeException(errors);
         }
      }

   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }

   @Override
   public boolean add(Disposable d) {
      ObjectHelper.requireNonNull(d, "d is null");
      if (!this.disposed) {
         synchronized (this) {
            if (!this.disposed) {
               List<Disposable> list = this.disposables;
               if (list == null) {
                  // The list is created lazily on the first add.
                  list = new LinkedList();
                  this.disposables = list;
               }

               list.add(d);
               return true;
            }
         }
      }

      d.dispose();
      return false;
   }

   @Override
   public boolean remove(Disposable d) {
      ObjectHelper.requireNonNull(d, "Disposable item is null");
      if (this.disposed) {
         return false;
      } else {
         synchronized (this) {
            if (!this.disposed) {
               List<Disposable> list = this.disposables;
               boolean rtn;
               if (list != null && list.remove(d)) {
                  rtn = true;
               } else {
                  rtn = false;
               }

               return rtn;
            }
         }

         return false;
      }
   }

   @Override
   public boolean removeAndDispose(Disposable d) {
      // Disposes d only if it was actually removed from this container, otherwise returns false
      // and leaves d alone.
      if (this.remove(d)) {
         d.dispose();
         return true;
      } else {
         return false;
      }
   }
}
