/*
 * Holds a raw list backed by CopyOnWriteArrayList, safe for concurrent iteration.
 */
package app.http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListHolder {

    public List items = new CopyOnWriteArrayList<>();

}
