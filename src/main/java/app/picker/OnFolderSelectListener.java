/*
 * Callback reporting a chosen LocalMediaFolder together with its integer position.
 */
package app.picker;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface OnFolderSelectListener {

    void onFolderSelected(int position, LocalMediaFolder folder);

}
