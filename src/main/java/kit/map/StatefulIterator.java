/*
 * Base for iterators that produce values lazily: a subclass's computeNext calls setNext with a
 * value or setDone, and hasNext and next drive it on demand. state is 0 when nothing is computed,
 * 1 when a value is ready, 2 when finished, 3 while computing.
 */
package kit.map;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class StatefulIterator implements Iterator, KMappedMarker {
    public int state = 0;
    public Object nextValue;

    public abstract void computeNext();

    public final void setNext(Object value) {
        this.nextValue = value;
        this.state = 1;
    }

    public final void setDone() {
        this.state = 2;
    }

    /**
     * State 3 remains if computeNext calls neither setter or throws; hasNext then reports the
     * FAILED state.
     */
    public final boolean tryComputeNext() {
        this.state = 3;
        computeNext();
        return this.state == 1;
    }

    @Override
    public boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                return true;
            }
            if (i != 2) {
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
            }
            return false;
        }
        return tryComputeNext();
    }

    @Override
    public Object next() {
        if (this.state != 1) {
            if (this.state == 2) {
                throw new NoSuchElementException();
            }
            if (!tryComputeNext()) {
                throw new NoSuchElementException();
            }
        }
        // Resetting to 0 makes the next hasNext compute a fresh value, so each value is returned
        // once.
        this.state = 0;
        return this.nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
