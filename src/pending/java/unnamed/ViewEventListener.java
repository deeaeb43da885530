/*
 * Listener for hover and release events on a view.
 */
package unnamed;

import android.view.View;

interface ViewEventListener extends BaseViewListener {
    void onHover(View v);
    void onRelease(View v);
}
