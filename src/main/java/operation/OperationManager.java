/*
 * Lazily creates one shared instance with double-checked locking on the class. refresh asks
 * LayerManager's shared instance to request its layer list.
 */
package operation;

import com.selnenor.pulse.manager.operation.layer.LayerManager;

public class OperationManager {

    public static OperationManager instance = null;

    public static OperationManager getInstance() {
        if (instance == null) {
            synchronized (OperationManager.class) {
                if (instance == null) {
                    instance = new OperationManager();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        LayerManager.getInstance().requestLayerList();
    }

}
