package kit.map;

import java.util.AbstractSet;
import java.util.Set;

import jz.f_2;

/**
 * size is final and delegates to getSize; subclasses still have to supply iterator.
 */
public abstract class SizedSet extends AbstractSet implements Set, f_2 {

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();
}
