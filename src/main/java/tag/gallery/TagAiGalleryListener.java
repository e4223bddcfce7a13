/*
 * Callbacks for a gallery of AI-generated tag items. Share-card, click, long-click, delete and
 * retry events each pass the affected TagAiGenerateGalleryBean.
 */
package tag.gallery;

import com.calnotro.lib.model.tag.ShareCardItemData;
import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean;

public interface TagAiGalleryListener {
    void onShareCard(TagAiGenerateGalleryBean data, ShareCardItemData shareCardItemData);

    void onItemClick(TagAiGenerateGalleryBean data);

    void onItemLongClick(TagAiGenerateGalleryBean data);

    void onItemDelete(TagAiGenerateGalleryBean data);

    void onItemRetry(TagAiGenerateGalleryBean data);
}
