package app.config2;

public class Dimensions {

    public int width, height;


    public int defaultWidth, defaultHeight;


    /**
     * defaultWidth and defaultHeight keep the constructor values even after width and height
     * change.
     */
    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
        this.defaultWidth = width;
        this.defaultHeight = height;
    }

    public static Dimensions createDefault() {
        return new Dimensions(com.luck.picture.lib.R.anim.ps_anim_enter, com.luck.picture.lib.R.anim.ps_anim_exit);
    }
}
