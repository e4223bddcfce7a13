/*
 * Mutable holder for preview display settings: public fields, each with a getter that returns it
 * unchanged, and no derived values. No field has an initializer, so each starts at false, 0 or
 * null. Nothing ties one field to another, so for example currentIndex is not kept within
 * pageCount.
 */
package app.config2;

public class PreviewConfig {
    public boolean visible, loading;
    public int rotation, offset, pageCount, currentIndex, marginTop, marginBottom;
    public int width, height;
    public int spacing, limit;
    public String title, caption;
    public int brightness, frameRate, duration, opacity;

    public boolean fullscreen;
    public int color, position;

    public int getOpacity() {
        return opacity;
    }

    public int getHeight() {
        return height;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getRotation() {
        return rotation;
    }

    public int getBrightness() {
        return brightness;
    }

    public String getCaption() {
        return caption;
    }

    public int getLimit() {
        return limit;
    }

    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return offset;
    }

    public String getTitle() {
        return title;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getColor() {
        return color;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * setLoading is the only setter here; every other field changes only by assigning the public
     * field.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }
}
