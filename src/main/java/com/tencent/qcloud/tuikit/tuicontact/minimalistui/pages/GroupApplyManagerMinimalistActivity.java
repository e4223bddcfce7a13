/*
 * Shows the screen for managing applications to join one group, identified by the "group_id" extra
 * in the launching intent. onCreate inflates the layout, links it with a GroupApplyPresenter, and
 * hands the layout a GroupInfo that holds only that ID. Every lifecycle, touch and key override
 * wraps the base-class call in performance instrumentation hooks and leaves its behaviour and
 * return value unchanged.
 */
package com.tencent.qcloud.tuikit.tuicontact.minimalistui.pages;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseMinimalistLightActivity;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.GroupApplyManagerLayout;
import com.tencent.qcloud.tuikit.tuicontact.presenter.GroupApplyPresenter;

@NBSInstrumented
public class GroupApplyManagerMinimalistActivity extends BaseMinimalistLightActivity {
    private GroupApplyManagerLayout mManagerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end markers must pair up, so the early-exit branch below also calls the end
        // marker before returning.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_minimalist_apply_manager_activity);

        // Without extras there is no group ID to show, so the activity closes at once and skips
        // wiring the layout.
        if (getIntent().getExtras() == null) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        mManagerLayout = findViewById(R.id.group_apply_manager_layout);
        // The presenter and the layout reference each other; both links are in place before
        // setDataSource runs.
        GroupApplyPresenter presenter = new GroupApplyPresenter(mManagerLayout);
        mManagerLayout.setPresenter(presenter);

        // Bundle.getString returns null when the key is absent, so the GroupInfo may carry a null
        // ID.
        String groupID = getIntent().getExtras().getString("group_id");
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(groupID);
        mManagerLayout.setDataSource(groupInfo);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported as a single event, unlike the begin/end pairs used by the other
        // lifecycle methods.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
