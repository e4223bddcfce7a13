// Stands in for the support library's design AppBarLayout (com.android.support:design, not served here).
// SmartRefreshLayout's kernel (refresh-layout-kernel, built against the support library) links to it when it
// looks for an app bar inside a support CoordinatorLayout; the app's layouts use AndroidX, so no instance of
// this class is ever made and only the members that the kernel calls are here.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
