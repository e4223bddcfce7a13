// Stand-in for AppBarLayout of the support design library (com.android.support:design, which no registry here
// serves). The refresh layout (refresh-layout-kernel, built against the support library; a device build rewrites
// it to the material AppBarLayout with Jetifier) looks for an AppBarLayout around its content to follow its
// offset. The app's layouts use the material AppBarLayout, so no view is of this class and the look-up finds none.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    /** Told the bar's vertical offset when it moves. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** How far the bar can scroll away: here the children carry no scroll flags, so none of them does. */
    public int getTotalScrollRange() {
        return 0;
    }
}
