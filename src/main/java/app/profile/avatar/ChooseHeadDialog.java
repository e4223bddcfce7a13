/*
 * Shows a bottom sheet that lets the user take a photo, upload a photo or, unless the media type
 * is "user_bg", choose a preset avatar; each option calls the matching callback method and then
 * dismisses the sheet. The callback is held in a static field, so each new dialog replaces the
 * callback that every instance and getCallback see, and it stays set after the sheet closes. When
 * attached, the window is set up so the navigation bar takes the app's colour.
 */
package app.profile.avatar;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import listener.OnViewClickListener;
import app.dialog.BaseBottomSheet;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.util.StringUtil;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseHeadDialog extends BaseBottomSheet {

    public final String source;
    public List items;
    public final String mediaType;
    /**
     * Shared by all instances: the last constructed dialog's callback wins, and it may be null.
     */
    public static ChooseHeadCallback callback;

    public ChooseHeadDialog(
            Context context,
            String mediaType,
            List items,
            String source,
            ChooseHeadCallback callback
    ) {
        super(context);
        // A null list is replaced with an empty one, so items is never null after construction.
        this.items = items == null ? new ArrayList<>() : items;
        this.mediaType = mediaType;
        ChooseHeadDialog.callback = callback;
        this.source = source;
    }

    public static ChooseHeadCallback getCallback(){return callback;}

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window != null) {
            // The translucent navigation flag must be cleared and the system bar backgrounds flag
            // added, or setNavigationBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.pulse_navigation_color));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_head_new;
    }

    @Override
    public void bindViews(View view) {
        TextView titleView = view.findViewById(R.id.title);

        // Objects.equals is null-safe, so a null mediaType takes the avatar branch with the avatar
        // option shown.
        if (Objects.equals(mediaType, "user_bg")) {
            view.findViewById(R.id.layout_choose_tag_avatar).setVisibility(View.GONE);
            titleView.setText(StringUtil.getFormattedString(R.string.copy_Selectbanner));
        } else {
            titleView.setText(StringUtil.getFormattedString(R.string.copy_Selectavatar));
            view.findViewById(R.id.layout_choose_tag_avatar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_choose_tag_avatar).setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    // The enter and exit calls bracket the whole handler, so the callback and
                    // dismiss both run inside the tracked click.
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // The callback may be null, in which case the click only closes the sheet.
                    if (callback != null) {
                        callback.onChooseAvatar();
                    }
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // take_photo
        view.findViewById(R.id.layout_take_photo).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (callback != null){
                    callback.onTakePhoto();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // upload
        view.findViewById(R.id.layout_upload_photo).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (callback != null) {
                    callback.onUploadPhoto();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public interface ChooseHeadCallback {
        void onTakePhoto();

        void onUploadPhoto();

        void onChooseAvatar();
    }
}
