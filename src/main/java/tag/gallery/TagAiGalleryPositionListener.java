/*
 * Callback that reports a selected gallery item together with its position.
 */
package tag.gallery;

import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean;

public interface TagAiGalleryPositionListener {
    void onItemSelected(int position, TagAiGenerateGalleryBean data);
}
