/*
 * Plain data holder for a media item's thumbnail string, pixel width and height, duration and
 * orientation string. The fields are public, so callers may read and write them directly as well
 * as through the accessors. No value is validated.
 */
package app.media.model;

public class MediaExtraInfo {
    public String videoThumbnail;
    public int width, height;
    public long duration;
    public String orientation;

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // The thumbnail and orientation are wrapped in single quotes, so a null field prints as
        // 'null'.
        return "MediaExtraInfo{" +
                "videoThumbnail='" + videoThumbnail + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
