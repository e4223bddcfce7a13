/*
 * Groups the style and config objects for one picker screen. Each getter returns a usable object
 * even when its field is unset.
 */
package app.config2;

import com.luck.picture.lib.style.AlbumWindowStyle;

public class StateHolder {

    public AlbumWindowStyle itemConfig;
    public ViewState viewState;
    public SelectionConfig selectionConfig;
    public PreviewConfig previewConfig;
    public WindowAnimationStyle windowAnimationStyle;

    /**
     * Only windowAnimationStyle is created lazily and stored, so later calls return the same
     * object.
     */
    public WindowAnimationStyle getWindowAnimationStyle() {
        if (windowAnimationStyle == null) {
            windowAnimationStyle = WindowAnimationStyle.createDefault();
        }
        return windowAnimationStyle;
    }

    public AlbumWindowStyle getItemConfig() {
        // Unlike getWindowAnimationStyle, this and the next three getters return a fresh default
        // when the field is null but do not store it. Each call then yields a new object, and
        // changes made to it are lost; keep one with setViewState, setSelectionConfig or a direct
        // field assignment.
        return itemConfig != null ? itemConfig : new AlbumWindowStyle();
    }

    public ViewState getViewState() {
        return viewState != null ? viewState : new ViewState();
    }

    public SelectionConfig getSelectionConfig() {
        return selectionConfig != null ? selectionConfig : new SelectionConfig();
    }

    public PreviewConfig getPreviewConfig() {
        return previewConfig != null ? previewConfig : new PreviewConfig();
    }

    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
    }

    public void setSelectionConfig(SelectionConfig selectionConfig) {
        this.selectionConfig = selectionConfig;
    }

}
