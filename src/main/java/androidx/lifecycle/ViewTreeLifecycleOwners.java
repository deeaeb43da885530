package androidx.lifecycle;

import android.view.View;

import androidx.lifecycle.runtime.R;

public class ViewTreeLifecycleOwners {
    public static void set(View view, LifecycleOwner owner) {
        // Replaces any owner already stored under this key on the view.
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }
}
