/*
 * Feeds a RecyclerView with trip rows built from a list of ActivityItem, inflating the caller's
 * layout for ordinary rows and a progress layout for the last row while the loading flag is set.
 * Callers paging through trips toggle loading with showLoading and hideLoading, swap or empty the
 * backing list with setActivities and clearActivities, and record whether more pages remain with
 * setHasMore and isHasMore. Binding fills each row's date, distance, duration and score text. A
 * tap marks the row selected and starts TripMapActivity with the trip's fields as intent extras.
 * selectedPosition is shared between binding and the click handler, so one row at a time draws as
 * selected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.model.smartcar.ActivityItem;
import com.evbetix.iotfapp.smartcar.TripMapActivity;

import java.util.ArrayList;

public class TripActivityAdapter extends RecyclerView.Adapter<TripActivityAdapter.TripDetailsCallback> {
    /**
     * When true, the last position reports view type 1 and is drawn as the progress row.
     */
    private boolean loading=false;
    /**
     * Only stored and returned by this class; nothing here reads it to decide anything.
     */
    private boolean hasMore=true;
    private ArrayList<ActivityItem> activities;
    /**
     * Kept apart from activities; getItemsSize reports its size, but rows are never bound from it.
     */
    public ArrayList<ActivityItem> items;
    private Context context;
    /**
     * Position of the last tapped row; starts at NO_POSITION so no row begins selected.
     */
    private int selectedPosition=RecyclerView.NO_POSITION;
    private String userId;
    /**
     * Inflated for every new holder, before the view type is checked.
     */
    private int layoutId;


    public TripActivityAdapter(int layoutId, ArrayList<ActivityItem> activities, Context context, String userId) {
        this.layoutId = layoutId;
        this.activities = activities;
        this.context = context;
        this.userId = userId;
    }
    @Override
    public int getItemCount() {return (activities== null) ? 0 : activities.size();}

    /**
     * Type 0 is a trip row and type 1 the progress row; with 5 items and loading true, position 4
     * is type 1 and positions 0 to 3 are type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // The last row shows a progress indicator while loading
        return (position == activities.size() - 1 && loading) ? 1 : 0;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Sets the flag directly; unlike hideLoading it neither removes a placeholder nor notifies the
     * view.
     */
    public void loading(boolean loading) {
        this.loading = loading;
    }

    /**
     * No notify call here, so the progress row appears only at the next bind or data change.
     */
    public void showLoading() {
        this.loading = true;
    }

    public void setActivities(ArrayList<ActivityItem> list) {
        // The adapter keeps the caller's list, not a copy, so clearActivities empties that same
        // list.
        this.activities = list;
        notifyDataSetChanged();
    }

    /**
     * The trailing item is removed only when the list has more than one item. With 3 items, pos is
     * 2 and a dateless item there is removed. A single item gives pos 0 and is kept.
     */
    public void hideLoading() {
        this.loading = false;
        int pos = (activities.size() != 0) ? activities.size() - 1 : 0;
        if(pos != 0) {
            ActivityItem item = activities.get(pos);
            // A trailing item without a date is the loading placeholder
            if(item != null && item.getMyDate() == null) {
                activities.remove(pos);
                notifyItemRemoved(pos);
            }
        }
        // Rebinds every row so view types are recomputed with the cleared flag.
        notifyDataSetChanged();
    }

    public void setItems( ArrayList<ActivityItem> items){
        this.items = items;
    }

    public boolean isHasMore() {
        return hasMore;
    }


    @Override
    public TripDetailsCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v= LayoutInflater.from(parent.getContext()).inflate(layoutId,parent, false);
        TripDetailsCallback viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new TripDetailsCallback(v);
                break;
            case 1:
                // PhotoViewHolder adds nothing to its base class, so it runs the same constructor
                // and text view lookups.
                View v1 = layoutInflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new PhotoViewHolder(v1);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TripDetailsCallback holder, int position) {
        // Every bind refreshes the selected state, which is what lets the click handler move the
        // highlight by rebinding two positions.
        holder.itemView.setSelected(selectedPosition == position);
        switch (getItemViewType(position)) {
            case 0:
                TextView date = holder.dateView;
                TextView distance = holder.distanceView;
                TextView duration = holder.durationView;
                TextView score = holder.scoreView;

                // startTime is reformatted once at bind time and captured by the click listener
                // below.
                String startTime = formatTimestamp(activities.get(holder.getAdapterPosition()).getStartTime());
                String myDate = activities.get(holder.getAdapterPosition()).getMyDate();
                String myTime = activities.get(holder.getAdapterPosition()).getFormattedStartTime();

                // Joined as day + ", " + date + " " + time.
                date.setText(activities.get(holder.getAdapterPosition()).getDayOfWeek() + ", " + myDate + " " + myTime);
                distance.setText(activities.get(holder.getAdapterPosition()).getDistance());
                duration.setText(activities.get(holder.getAdapterPosition()).getDuration());
                score.setText(activities.get(holder.getAdapterPosition()).getMyScore());

                // Rebinds the previously selected row to clear its highlight, records the tapped
                // row's layout position, rebinds it to show the highlight, then opens the map
                // screen.
                holder.itemView.setOnClickListener(v -> {
                    notifyItemChanged(selectedPosition);
                    selectedPosition=holder.getLayoutPosition();
                    notifyItemChanged(selectedPosition);
                    // Apart from startTime, extras are read from the item at the holder's adapter
                    // position when the tap happens, not when the row was bound.
                    Intent intent = new Intent(context, TripMapActivity.class);
                    intent.putExtra("userId",userId);
                    intent.putExtra("dayOfWeek",activities.get(holder.getAdapterPosition()).getDayOfWeek());
                    intent.putExtra("percentage",activities.get(holder.getAdapterPosition()).getMyScore());
                    intent.putExtra("tripId",activities.get(holder.getAdapterPosition()).getTripId());
                    intent.putExtra("startTime",startTime);
                    intent.putExtra("formattedStartTime",activities.get(holder.getAdapterPosition()).getFormattedStartTime());
                    intent.putExtra("endTime",activities.get(holder.getAdapterPosition()).getEndTime());
                    intent.putExtra("date",activities.get(holder.getAdapterPosition()).getMyDate());
                    intent.putExtra("focusedDriving",activities.get(holder.getAdapterPosition()).getMyFocus());
                    intent.putExtra("anticipativeDriving", activities.get(holder.getAdapterPosition()).getMyAnticipative());
                    intent.putExtra("smoothDriving",activities.get(holder.getAdapterPosition()).getSmoothness());
                    intent.putExtra("legalDriving",activities.get(holder.getAdapterPosition()).getLegality());
                    intent.putExtra("distance",activities.get(holder.getAdapterPosition()).getDistance());
                    intent.putExtra("duration",activities.get(holder.getAdapterPosition()).getDuration());
                    intent.putExtra("speeding",activities.get(holder.getAdapterPosition()).getSpeeding());
                    context.startActivity(intent);
                });
                break;

            case 1:
                break;
        }
    }
    // Replaces the character at index 10 with a space and drops characters 22 to 27
    private String formatTimestamp(String timestamp){
        // The replace swaps one character for one, so the delete indices still match the input's
        // positions. delete clips its end to the length, so a 25-character input loses indices 22
        // to 24.
        StringBuilder stringBuilder = new StringBuilder(timestamp);
        stringBuilder.replace(10,11," ");
        stringBuilder.delete(22,28);
        return stringBuilder.toString();
    }

    /**
     * Empties the list object shared with the caller, then redraws.
     */
    public void clearActivities(){
        activities.clear();
        notifyDataSetChanged();
    }

    /**
     * Reports the size of items, not the adapter's row count.
     */
    public int getItemsSize(){
        return items.size();
    }

    /**
     * Holds the four text views of a trip row, looked up once at construction.
     */
    static class TripDetailsCallback extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView dateView, distanceView,durationView,scoreView;

        TripDetailsCallback(View itemView){

            super(itemView);
            // The holder's own onClick does nothing; binding a trip row replaces this listener
            // with the one that opens the map.
            itemView.setOnClickListener(this);
            this.dateView = (TextView)itemView.findViewById(R.id.date_activity);
            this.distanceView = (TextView) itemView.findViewById(R.id.distance);
            this.durationView = (TextView)itemView.findViewById(R.id.duration);
            this.scoreView = (TextView)itemView.findViewById(R.id.score_activity);
        }
        @Override
        public void onClick(View v){

        }

    }
    /**
     * Used for the progress row; it only reuses the base constructor.
     */
    protected class PhotoViewHolder extends TripDetailsCallback {


        public PhotoViewHolder(View itemView) {
            super(itemView);

        }
    }


}
