package kit.map;

import java.util.Map;

import jz.a_2;

public interface ExtendedMap extends Map, a_2 {
    Object getOrThrow(Object key);

}
