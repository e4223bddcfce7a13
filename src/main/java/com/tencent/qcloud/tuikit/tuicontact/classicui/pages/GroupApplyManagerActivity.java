/*
 * Sets up a screen for one group's apply manager layout, identified by the "group_id" intent
 * extra. On creation it links a new presenter and the layout to each other, then gives the layout
 * a GroupInfo that carries only that id. Lifecycle, touch and key methods add instrumentation
 * calls around or before the superclass call.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.GroupApplyManagerLayout;
import com.tencent.qcloud.tuikit.tuicontact.presenter.GroupApplyPresenter;

@NBSInstrumented
public class GroupApplyManagerActivity extends BaseLightActivity {
    private GroupApplyManagerLayout mManagerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This begin call is paired with activityCreateEndIns, so the early return below also
        // calls the end hook.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_apply_manager_activity);

        // The content view is already set here; with no extras the getString call below would
        // throw, so the activity finishes instead.
        if(getIntent().getExtras() == null) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        mManagerLayout = findViewById(R.id.group_apply_manager_layout);

        // The presenter receives the layout and the layout receives the presenter, and both links
        // exist before the data source is set.
        GroupApplyPresenter presenter = new GroupApplyPresenter(mManagerLayout);
        mManagerLayout.setPresenter(presenter);

        // If the key is absent, getString returns null and that null id is passed on as is.
        String groupId = getIntent().getExtras().getString("group_id");
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(groupId);
        mManagerLayout.setDataSource(groupInfo);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is recorded first; the superclass result is returned unchanged.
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop uses a single hook called before super rather than a begin/end pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
