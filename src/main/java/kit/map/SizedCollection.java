package kit.map;

import java.util.AbstractCollection;
import java.util.Collection;

import jz.b_2;

/**
 * size is final and delegates to computeSize; subclasses still have to supply iterator.
 */
public abstract class SizedCollection extends AbstractCollection implements Collection, b_2 {

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
