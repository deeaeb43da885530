package androidx.lifecycle;

import android.view.View;

import unnamed.ViewModelIds;

public class ViewTreeViewModelStoreOwners {
    public static void set(View view, ViewModelStoreOwner owner) {
        // Replaces any store owner already stored under this key on the view.
        view.setTag(ViewModelIds.view_tree_view_model_store_owner, owner);
    }
}
