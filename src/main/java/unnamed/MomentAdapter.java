/*
 * Shows a list of Moment objects in a RecyclerView, one inflated row per entry, with each row's
 * text set from the moment's name and its image from the moment's image resource. Tapping a row
 * replaces the fragment in the my_moments_placeholder container with a MomentDetailFragment. That
 * fragment receives the moment's id, name and description as string arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.model.moment.Moment;
import com.evbetix.iotfapp.mymoments.MomentDetailFragment;

import java.util.ArrayList;

public class MomentAdapter extends RecyclerView.Adapter<MomentAdapter.PhotoViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and no binding happens.
     */
    private ArrayList<Moment> moments;

    public MomentAdapter(ArrayList<Moment> moments) {
        this.moments = moments;
    }

    @Override
    public int getItemCount() {
        if (moments != null){
            return moments.size();
        } else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // RecyclerView passes a position between 0 and getItemCount() minus one, so the list is
        // non-null here.
        final Moment moment = moments.get(position);
        holder.keyTools.setText(moment.getName());
        holder.addressLabel.setImageResource(moment.getImageDesc());


        // This listener is set on every bind after the holder's constructor ran, so it replaces
        // the holder's own listener and handles the tap.
        holder.itemView.setOnClickListener(v -> {
            // The view's context must be an AppCompatActivity; any other context throws
            // ClassCastException here.
            FragmentActivity activity = (AppCompatActivity) v.getContext();
            Fragment myFragment = new MomentDetailFragment();

            Bundle args = new Bundle();
            args.putString("id", moment.getId());
            args.putString("label", moment.getName());
            args.putString("description", moment.getDescription());
            myFragment.setArguments(args);
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.my_moments_placeholder, myFragment);
            // Adding the transaction to the back stack lets Back restore the placeholder's
            // previous fragment.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });

    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_moment_layout, parent, false);
        return new PhotoViewHolder(view);
    }


    public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * keyTools receives the moment's name and addressLabel its image.
         */
        public TextView keyTools;
        public ImageView addressLabel;

        PhotoViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            keyTools = (TextView) v.findViewById(R.id.descriptionText);
            addressLabel = (ImageView) v.findViewById(R.id.imageDesc);

        }


        @Override
        public void onClick(View v) {
        }
    }
}
