/*
 * Inflates the popup dialog layout, which it finds by name in the app's resources.
 */
package ui;

import device.ResourceUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the popup dialog's view from its layout.
 */
public class LayoutFactory {

    public static LayoutFactory instance;

    public static LayoutFactory getInstance() {
        if (instance == null) {
            synchronized (LayoutFactory.class) {
                if (instance == null) {
                    instance = new LayoutFactory();
                }
            }
        }
        return instance;
    }

    /**
     * With a non-null parent, the view is attached to it and the parent is returned; when the
     * layout is missing, the id is 0 and inflate throws.
     */
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(ResourceUtil.getResourceId(context, "layout",
                "eidowqewq_nbotoyhkrtkrt_popup_dialog"), parent);
    }
}
