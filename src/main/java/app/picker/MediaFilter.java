/*
 * Predicate over a picture-selector LocalMedia item that returns whether it matches.
 */
package app.picker;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaFilter {

    boolean matchesMedia(LocalMedia media);

}
