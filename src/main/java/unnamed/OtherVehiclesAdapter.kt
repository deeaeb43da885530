/*
 * Shows one card per other-vehicle driver of the view model's active claim, with the driver's full
 * name and insurer. The driver list is read once, when the adapter is built. Tapping the name or
 * the insurer passes the row position to setScale on the active claim, then navigates to the
 * other-vehicles screen. The delete button passes the position to removeDriver and then redraws
 * every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.ViewIds
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModel

class OtherVehiclesAdapter(viewModel: ClaimTimelineViewModel?) : RecyclerView.Adapter<OtherVehiclesAdapter.OtherVehicleViewHolder>() {
    /**
     * Kept so the click listeners reach activeClaim when clicked, not when the adapter was built.
     */
    private var viewModel: ClaimTimelineViewModel? = null
    /**
     * Null when the view model or its active claim is null; getItemCount and onBindViewHolder then
     * throw through !!.
     */
    private val drivers: ArrayList<OtherVehicleDriver>?

    class OtherVehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val driverNameCard: TextView
        val insurerCard: TextView
        val deleteButton: ImageView

        init {
            driverNameCard = itemView.findViewById(ViewIds.otherVehicleDriverNameCard)
            insurerCard = itemView.findViewById(ViewIds.otherVehicleDriverInsurerCard)
            deleteButton = itemView.findViewById(ViewIds.recyclerDeleteButton)
        }
    }

    init {
        val otherDrivers = viewModel?.activeClaim?.getLabel()
        this.drivers = otherDrivers
        this.viewModel = viewModel
    }

    override fun getItemCount(): Int {
        return drivers!!.size
    }

    override fun onBindViewHolder(holder: OtherVehicleViewHolder, position: Int) {
        val selectedDriver = drivers!![position]
        // Example: first name "Ana" and last name "Lee" give "Ana Lee".
        val name = selectedDriver.firstName + " " + selectedDriver.lastName
        holder.driverNameCard.text = name
        holder.insurerCard.text = selectedDriver.insurerName
        holder.driverNameCard.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                // position is the value captured when this row was last bound.
                viewModel?.activeClaim?.setScale(position)
                Navigation.findNavController(holder.itemView).navigate(R.id.fragment_other_vehicles_involved)
            }
        })
        holder.insurerCard.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                viewModel?.activeClaim?.setScale(position)
                Navigation.findNavController(holder.itemView).navigate(R.id.fragment_other_vehicles_involved)
            }
        })
        holder.deleteButton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                viewModel?.activeClaim?.removeDriver(position)

                // Rebinds every row so each listener gets its current position; the count still
                // comes from drivers.
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherVehicleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_other_vehicle_display_card, parent, false)
        return OtherVehicleViewHolder(itemView)
    }
}
