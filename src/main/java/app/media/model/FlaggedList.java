/*
 * Pairs a boolean flag with an untyped ArrayList of items, both public and mutable.
 */
package app.media.model;

import java.util.ArrayList;

public class FlaggedList {
    public boolean flagged;
    public ArrayList items;

    public FlaggedList() {
    }

    public FlaggedList(boolean z, ArrayList arrayList) {
        this.flagged = z;
        this.items = arrayList;
    }
}
