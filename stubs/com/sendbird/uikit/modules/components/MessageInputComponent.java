// Stand-in for the chat UIKit's message input component (not served): a text box with an add button (the
// feature menu of the page type), a menu button and a send button, and a tips line above it for direct
// messages. A send filter may consume the text before it is sent.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.consts.ChannelPageType;
import com.sendbird.uikit.consts.InputFeatureType;
import com.sendbird.uikit.interfaces.OnFeatureClickListener;
import com.sendbird.uikit.utils.SoftInputUtils;
import com.sendbird.uikit.widgets.MentionEditText;

import java.util.ArrayList;
import java.util.List;

public class MessageInputComponent extends BaseComponent {
    /** Sees the text box before a send; true means it consumed the text and nothing is sent. */
    public interface SendFilter {
        boolean filter(@NonNull View view);
    }

    /** Hears the text to send. */
    public interface OnSendListener {
        void onSend(@NonNull String text);
    }

    public static class Params {
        @Nullable private String inputHint;
        private boolean alwaysShowRightButton = false;

        @Nullable
        public String getInputHint() {
            return inputHint;
        }

        public void setInputHint(@Nullable String hint) {
            inputHint = hint;
        }

        public boolean shouldAlwaysShowRightButton() {
            return alwaysShowRightButton;
        }

        public void setAlwaysShowRightButton(boolean always) {
            alwaysShowRightButton = always;
        }
    }

    @NonNull private final Params params = new Params();
    @NonNull private ChannelPageType pageType = ChannelPageType.UNKNOWN;
    @Nullable private MentionEditText editText;
    @Nullable private ImageButton addButton;
    @Nullable private ImageButton menuButton;
    @Nullable private ImageButton sendButton;
    @Nullable private TextView tipsView;
    @Nullable private SendFilter sendFilter;
    @Nullable private OnSendListener sendListener;
    @Nullable private OnFeatureClickListener featureClickListener;
    @Nullable private View.OnClickListener menuClickListener;
    private boolean ogTagShown = true;

    @NonNull
    public Params getParams() {
        return params;
    }

    @Nullable
    public EditText getEditTextView() {
        return editText;
    }

    public void setPageType(@NonNull ChannelPageType type) {
        pageType = type;
    }

    @NonNull
    public ChannelPageType getPageType() {
        return pageType;
    }

    public void setSendFilter(@Nullable SendFilter filter) {
        sendFilter = filter;
    }

    public void setOnSendListener(@Nullable OnSendListener listener) {
        sendListener = listener;
    }

    public void setOnFeatureClickListener(@Nullable OnFeatureClickListener listener) {
        featureClickListener = listener;
    }

    public void setOnMenuClickListener(@Nullable View.OnClickListener listener) {
        menuClickListener = listener;
    }

    /** A hint that replaces the params' hint while it is not empty. */
    public void setCustomHint(@Nullable String hint) {
        if (editText == null) return;
        editText.setHint(TextUtils.isEmpty(hint) ? params.getInputHint() : hint);
    }

    /** Lets link previews show again for the text being typed. */
    public void showOgTag() {
        ogTagShown = true;
    }

    public boolean isOgTagShown() {
        return ogTagShown;
    }

    /** Closes the keyboard. */
    public void hideInputPanel() {
        SoftInputUtils.hideSoftKeyboard(editText);
    }

    /** Sends [text] as if it had been typed, past the send filter. */
    public void sendUserMessage(@NonNull String text) {
        if (sendListener != null && !text.trim().isEmpty()) sendListener.onSend(text);
    }

    public void hideIBtnMenu() {
        setVisible(menuButton, false);
    }

    public void hideIbtnAdd() {
        setVisible(addButton, false);
    }

    public void showIbtnAdd() {
        setVisible(addButton, true);
    }

    public void setDmTipsText(@Nullable CharSequence text) {
        if (tipsView == null) return;
        tipsView.setText(text);
        tipsView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Tells the user that a message costs [fee] before the chat is unlocked. */
    public void setDmTipsNeedPulse(int fee) {
        setDmTipsText(String.valueOf(fee));
    }

    public void hideDmTips() {
        setVisible(tipsView, false);
    }

    /** The features the add button offers on this page type. */
    @NonNull
    protected List<InputFeatureType> getFeatures() {
        List<InputFeatureType> list = new ArrayList<>();
        list.add(InputFeatureType.IMAGE);
        if (pageType == ChannelPageType.GROUP) list.add(InputFeatureType.RED_PACKET);
        if (pageType == ChannelPageType.GROUP || pageType == ChannelPageType.DM) list.add(InputFeatureType.TRANSFER);
        return list;
    }

    @NonNull
    @Override
    protected View createView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tipsView = new TextView(context);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setVisibility(View.GONE);
        root.addView(tipsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addButton = button(context, android.R.drawable.ic_input_add);
        row.addView(addButton);
        menuButton = button(context, android.R.drawable.ic_menu_more);
        row.addView(menuButton);
        editText = new MentionEditText(context);
        editText.setHint(params.getInputHint());
        editText.setMaxLines(4);
        row.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = button(context, android.R.drawable.ic_menu_send);
        row.addView(sendButton);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addButton.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(context, v);
            List<InputFeatureType> features = getFeatures();
            for (int i = 0; i < features.size(); i++) menu.getMenu().add(0, i, i, features.get(i).name());
            menu.setOnMenuItemClickListener(item -> {
                if (featureClickListener != null) featureClickListener.onClick(features.get(item.getItemId()));
                return true;
            });
            menu.show();
        });
        menuButton.setOnClickListener(v -> {
            if (menuClickListener != null) menuClickListener.onClick(v);
        });
        sendButton.setOnClickListener(v -> {
            EditText et = editText;
            if (et == null) return;
            if (sendFilter != null && sendFilter.filter(et)) return;
            String text = et.getText() == null ? "" : et.getText().toString();
            if (text.trim().isEmpty()) return;
            et.setText("");
            sendUserMessage(text);
        });
        updateSendButton();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) ogTagShown = true;
                updateSendButton();
            }
        });
        return root;
    }

    private void updateSendButton() {
        if (sendButton == null || editText == null) return;
        boolean hasText = editText.getText() != null && editText.getText().length() > 0;
        setVisible(sendButton, params.shouldAlwaysShowRightButton() || hasText);
    }

    @NonNull
    private static ImageButton button(@NonNull Context context, int icon) {
        ImageButton b = new ImageButton(context);
        b.setImageResource(icon);
        b.setBackground(null);
        return b;
    }

    private static void setVisible(@Nullable View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
