package androidx.lifecycle;

import android.view.View;

import unnamed.LifecycleIds;

public class ViewTreeLifecycleOwners {
    public static void set(View view, LifecycleOwner owner) {
        // Replaces any owner already stored under this key on the view.
        view.setTag(LifecycleIds.view_tree_lifecycle_owner, owner);
    }
}
