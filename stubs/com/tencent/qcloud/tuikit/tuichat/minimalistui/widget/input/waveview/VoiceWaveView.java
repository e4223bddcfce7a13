// Stand-in for TUIKit's VoiceWaveView view (source-distributed UI kit, not served): a plain View that
// the layouts can inflate; the first-commit files call no members of it.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.waveview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VoiceWaveView extends View {
    public VoiceWaveView(Context context) {
        super(context);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
