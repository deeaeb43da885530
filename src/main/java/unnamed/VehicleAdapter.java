/*
 * Shows each UserVehicles entry as a list row with its make and model on one line and its
 * registration on another, inflating rows from the layout id given to the constructor. Tapping a
 * row passes that vehicle's registration to the listener and then fires two more listener
 * callbacks. setVehicles swaps the whole list and redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.model.services.response.UserVehicles;
import com.evbetix.iotfapp.smartcar.VehicleSelectionListener;

import java.util.ArrayList;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.PhotoViewHolder> {
    private ArrayList<UserVehicles> vehicles;
    private int layoutId;
    private VehicleSelectionListener listener;


    public VehicleAdapter(int layoutId, ArrayList<UserVehicles> vehicles, VehicleSelectionListener listener) {
        this.layoutId = layoutId;
        this.vehicles = vehicles;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until a list is supplied.
        return (vehicles != null) ? vehicles.size() : 0;
    }

    /**
     * Replaces the vehicles shown in the list and refreshes it.
     * @param vehicles the vehicles to show
     */
    public void setVehicles(ArrayList<UserVehicles> vehicles ) {
        this.vehicles = vehicles;
        // There is no per-item diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        final UserVehicles vehicle = vehicles.get(position);
        // A make of "A" and a model of "B" give "A B"; a null part prints as "null".
        String makeAndModel = vehicle.getVehicleMake() + " " + vehicle.getVehicleModel();
        holder.makeModelTextView.setText(makeAndModel);
        holder.registrationTextView.setText(vehicle.getVehicleRegistration());

        // The listener is used without a null check, so one must be supplied. Its calls run in
        // order: onVehicleSelected with the registration, then onVehicleClicked, then
        // onVehicleDetails.
        holder.itemView.setOnClickListener(view -> {
            listener.onVehicleSelected(vehicle.getVehicleRegistration());
            listener.onVehicleClicked();
            String selectedVehicleMakeAndModel = holder.makeModelTextView.getText().toString();
            String selectedVehicleRegistration = holder.registrationTextView.getText().toString();
            listener.onVehicleDetails();

        });
    }
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private TextView makeModelTextView;
        private TextView registrationTextView;
        // Constructor accepting a view parameter
        PhotoViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the layout named by layoutId; otherwise findViewById gives
            // null and setText fails during binding.
            makeModelTextView = itemView.findViewById(R.id.car_make_model_textview);
            registrationTextView = itemView.findViewById(R.id.car_registration_number_textview);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new PhotoViewHolder(view);
    }
}
