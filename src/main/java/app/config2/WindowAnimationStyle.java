/*
 * Holds animation resource ids for a window's enter and exit and, separately, for its preview
 * screen. All four fields are public and can be reassigned after construction.
 */
package app.config2;

public class WindowAnimationStyle {

    public int enterAnimation, exitAnimation;


    public int previewEnterAnimation, previewExitAnimation;


    /**
     * previewEnterAnimation and previewExitAnimation keep the constructor values even after
     * enterAnimation and exitAnimation change.
     */
    public WindowAnimationStyle(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.previewEnterAnimation = enterAnimation;
        this.previewExitAnimation = exitAnimation;
    }

    /**
     * Uses the picture selector library's ps_anim_enter and ps_anim_exit for both the window and
     * its preview.
     */
    public static WindowAnimationStyle createDefault() {
        return new WindowAnimationStyle(com.luck.picture.lib.R.anim.ps_anim_enter, com.luck.picture.lib.R.anim.ps_anim_exit);
    }
}
