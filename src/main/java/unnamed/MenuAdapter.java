/*
 * Shows a list of menuItems in a RecyclerView, using a divider layout for items whose text is "3"
 * or "8" and a regular menu row for all others. Each row shows the item's name and image, and a
 * tap passes that item to the listener. PhotoViewHolder extends TripDetailsCallback, so divider
 * rows are bound and clicked the same way as normal rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.model.menu.menuItems;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.TripDetailsCallback> {

    private List<menuItems> items;
    private MenuAdapter.OnItemClickListener listener;


    public interface OnItemClickListener{
        void onItemClick(menuItems menuItems);
    }

    /**
     * The context is not kept. The listener is called directly on every click, so it must not be
     * null.
     */
    public MenuAdapter(Context context, List<menuItems> items, MenuAdapter.OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Items whose text is "3" or "8" are shown as divider rows
    @Override
    public int getItemViewType(int position) {
        // Any other row uses its position as its view type, so RecyclerView does not reuse a view
        // between two such rows.
        return items.get(position).toString().equals("3") ? 3 :
                items.get(position).toString().equals("8") ? 8 : position;
    }

    @Override
    public TripDetailsCallback onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both divider types use the same layout, and it must still contain item_name and
        // item_image views.
        if (viewType == 3 || viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_divider_layout, parent, false);
            return  new PhotoViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_layout, parent, false);
           return new TripDetailsCallback(view);
        }
    }

    @Override
    public void onBindViewHolder(TripDetailsCallback holder, int position) {
        // Sets the name text and the image resource from the item on every holder, dividers
        // included.
        menuItems items = this.items.get(position);
        holder.itemName.setText(items.getItemName());
        holder.itemImage.setImageResource(items.getItemImage());
    }

    public class TripDetailsCallback extends RecyclerView.ViewHolder {
        public TextView itemName;
        public ImageView itemImage;


        public TripDetailsCallback(View v) {
            super(v);
            itemName = (TextView) v.findViewById(R.id.item_name);
            itemImage = (ImageView)v.findViewById(R.id.item_image);

            // The position is read when the tap happens, not when the holder is created, so the
            // listener gets the item at the row's current place.
            v.setOnClickListener(view -> listener.onItemClick(items.get(getAdapterPosition())));
        }
    }

    public class PhotoViewHolder extends TripDetailsCallback {
        public PhotoViewHolder(View v) {
            super(v);
            TextView title = (TextView) v.findViewById(R.id.item_name);
            ImageView dateTime = (ImageView) v.findViewById(R.id.item_image);
            v.setOnClickListener(view -> listener.onItemClick(items.get(getAdapterPosition())));
        }
    }
}
