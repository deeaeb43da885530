/*
 * Callbacks for an item click and for a drag's start, movement and end with coordinates, plus a
 * check whether a view accepts an item at a point.
 */
package unnamed;

import android.view.View;

public interface DragCallbacks extends BaseDragCallbacks {

    void onItemClicked(View view, int viewType);

    void onDragStarted(View view, int x, int y, int[] location, int itemViewType);

    void onDragMoved(View view, View item, int x, int y);

    void onDragEnded(View view, int x, int y, int deltaX, int deltaY, int itemViewType);

    boolean canAccept(View view, View item, int x, int y);

}
