/** Stand-in for the data-binding runtime's android.databinding.adapters.ViewBindingAdapter: the View attribute setters the generated bindings call. */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    /** android:background */
    public static void setBackground(View view, Drawable drawable) {
        // The library calls setBackgroundDrawable below API 16; this stub always calls
        // setBackground.
        view.setBackground(drawable);
    }
}
