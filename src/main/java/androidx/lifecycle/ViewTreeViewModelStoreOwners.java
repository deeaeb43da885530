package androidx.lifecycle;

import android.view.View;

import androidx.lifecycle.viewmodel.R;

public class ViewTreeViewModelStoreOwners {
    public static void set(View view, ViewModelStoreOwner owner) {
        // Replaces any store owner already stored under this key on the view.
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }
}
