/*
 * Mutable holder for a view's appearance and layout values, read through getters that return each
 * field unchanged. Setters exist only for tint, borderWidth, width, padding and gravity; every
 * other field changes by direct assignment. Nothing here checks ranges, converts units or links
 * fields, so a maxLines or alpha value is kept exactly as written.
 */
package app.config2;

public class ViewState {
    /**
     * visible is the only field with an initializer. A new ViewState therefore reports isVisible()
     * as true, while its numbers are 0 and its strings null.
     */
    public boolean visible = true;
    public int elevation, alpha, radius, shadow;
    public int width, height, padding, marginLeft, marginTop;

    public String title, label, hint;

    public int textSize, scrollPosition;
    public int gravity, maxLines;
    public String icon;

    public int tint, borderWidth;
    public int columnCount, rowCount;
    public int offsetX;

    public int getOffsetX() {
        return offsetX;
    }

    public String getHint() {
        return hint;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }


    public void setTint(int tint) {
        this.tint = tint;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }

    public String getIcon() {
        return icon;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getElevation() {
        return elevation;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getPadding() {
        return padding;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public String getLabel() {
        return label;
    }

    public int getGravity() {
        return gravity;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public int getTint() {
        return tint;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getShadow() {
        return shadow;
    }

    public boolean isVisible() {
        return visible;
    }




    public void setWidth(int width) {
        this.width = width;
    }


    public void setPadding(int padding) {
        this.padding = padding;
    }

    public String getTitle() {
        return title;
    }


    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

}
