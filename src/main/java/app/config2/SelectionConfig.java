/*
 * Mutable holder for picker selection, crop and display settings, read through getters and written
 * mostly by assigning its public fields. No method derives or checks a value. Every getter returns
 * its field as stored, and the three setters (setMinCount, setLevel, setZoom) store their argument
 * as given. Bounds such as minCount not exceeding maxCount, or startPos not passing endPos, are
 * left to whoever fills the object.
 */
package app.config2;

public class SelectionConfig {
    public boolean compressEnabled, enabled, gallery, single;
    public int limit, sortOrder, mode, cameraMode;
    public int sizeLimit, spanCount, pageSize, maxCount, minCount;
    public String title;

    public int id, requestId, flags;
    public int[] selectedIds, excludedIds, tagIds;
    public int[] requestCodes;
    public boolean preview;

    /**
     * The explicit false equals the default for a boolean field, so cropped starts like every
     * other flag here.
     */
    public boolean cropped = false;

    public int getMinCount() {
        return minCount;
    }

    /**
     * Reads zoom, which is declared further down; Java lets a method use a field declared later in
     * the class.
     */
    public int getZoom() {
        return zoom;
    }


    public int type, ratio;

    public int width, height;

    public int getHeight() {
        return height;
    }

    public int scale, quality, step;
    public int zoom;

    public String name, path, label;
    public int level, offset, maxSize, minSize, rotation;

    public int qualityLevel;

    public boolean autoPlay;
    public int delay, duration, frameCount, cropWidth;
    public int orientation, border, padding;
    public int startPos, endPos;

    public int startX, startY;
    public int columnCount;

    public int getEndPos() {
        return endPos;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    public int getDelay() {
        return delay;
    }

    public int getDuration() {
        return duration;
    }

    public int getFlags() {
        return flags;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getPath() {
        return path;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public String getLabel() {
        return label;
    }


    public int getId() {
        return id;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public boolean isSingle() {
        return single;
    }

    public boolean isCropped() {
        return cropped;
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isGallery() {
        return gallery;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public String getTitle() {
        return title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getType() {
        return type;
    }

    public int getRatio() {
        return ratio;
    }

    public int getLimit() {
        return limit;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The four int[] fields have no initializer and start null, so callers must check before
     * reading length. These getters return the stored array itself, not a copy, so writing into
     * the returned array changes this config.
     */
    public int[] getRequestCodes() {
        return requestCodes;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public int[] getTagIds() {
        return tagIds;
    }

    public int getStep() {
        return step;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getPadding() {
        return padding;
    }

    public int getBorder() {
        return border;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int[] getSelectedIds() {
        return selectedIds;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getQuality() {
        return quality;
    }

    public int getScale() {
        return scale;
    }

    public int[] getExcludedIds() {
        return excludedIds;
    }

    public int getRotation() {
        return rotation;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public int getOffset() {
        return offset;
    }

}
