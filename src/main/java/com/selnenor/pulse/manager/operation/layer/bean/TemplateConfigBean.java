package com.selnenor.pulse.manager.operation.layer.bean;

import androidx.annotation.Keep;

import java.util.List;

/** What a popup layer shows: title, text or picture, in one language, and its buttons. */
@Keep
public class TemplateConfigBean {
    private String title;
    private String content;
    private String appPic;
    private String language;
    private List<ButtonBean> buttons;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAppPic() {
        return appPic;
    }

    public String getLanguage() {
        return language;
    }

    public List<ButtonBean> getButtons() {
        return buttons;
    }

    /** A layer button: its text and what a tap does ("JUMP" to an "H5" or "INNER_APP" link). */
    @Keep
    public static class ButtonBean {
        private String content;
        private String buttonAction;
        private String appLinkType;
        private String appLink;

        public String getContent() {
            return content;
        }

        public String getButtonAction() {
            return buttonAction;
        }

        public String getAppLinkType() {
            return appLinkType;
        }

        public String getAppLink() {
            return appLink;
        }
    }
}
