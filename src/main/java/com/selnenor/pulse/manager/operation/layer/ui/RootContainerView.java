package com.selnenor.pulse.manager.operation.layer.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** Full-screen container over an activity's content that holds the popup layers' views, one per layer. */
public class RootContainerView extends FrameLayout {

    private final Map<Object, View> layers = new HashMap<>();

    public RootContainerView(Context context) {
        super(context);
    }

    /** Adds the layer's view on top; while any layer shows, touches do not reach the page below. */
    public void addLayer(Object layer, View view, LayoutParams params) {
        removeLayer(layer);
        layers.put(layer, view);
        addView(view, params);
        setClickable(true);
    }

    public void removeLayer(Object layer) {
        View view = layers.remove(layer);
        if (view != null) {
            removeView(view);
            setClickable(!layers.isEmpty());
        }
    }

    public View getLayerView(Object layer) {
        return layers.get(layer);
    }
}
