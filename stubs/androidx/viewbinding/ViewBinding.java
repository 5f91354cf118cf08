// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry serves.
package androidx.viewbinding;

import android.view.View;

/** A binding over an inflated layout; its root view is the layout's top view. */
public interface ViewBinding {
    View getRoot();
}
