/*
 * Shows the claim's witnesses as cards in a RecyclerView, reusing the other-vehicle card layout.
 * onCreateViewHolder inflates a card, the holder finds its name, contact and delete views, and
 * onBindViewHolder fills them and wires the clicks. Tapping the name or number stores the row's
 * position as the selected witness index on the shared timeline data, then navigates; delete
 * removes that witness and redraws.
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

class WitnessesInvolvedAdapter(private val model : ClaimTimelineViewModel?) : RecyclerView.Adapter<WitnessesInvolvedAdapter.OtherVehicleViewHolder>(){
    /**
     * Read once at construction, so later changes show only if they act on this same list object.
     */
    private val witnesses = model?.timelineData?.witnesses

    class OtherVehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val driverName : TextView = itemView.findViewById(ViewIds.otherVehicleDriverNameCard)
        val insurerName : TextView = itemView.findViewById(ViewIds.otherVehicleDriverInsurerCard)
        val deleteButton : ImageView = itemView.findViewById(ViewIds.recyclerDeleteButton)
    }

    /**
     * The list must be non-null whenever the RecyclerView asks for a count.
     */
    override fun getItemCount(): Int = witnesses!!.size

    override fun onBindViewHolder(holder: OtherVehicleViewHolder, position: Int) {
        val witness = witnesses!!.get(position)
        val witnessFullName = witness.witnessName + " " + witness.witnessSurname
        holder.driverName.setText(witnessFullName)
        holder.insurerName.setText(witness.witnessContactNumber)
        holder.driverName.setOnClickListener { // Select the witness and open its details
            model?.timelineData?.witnessIndex = position
            Navigation.findNavController(holder.itemView).navigate(R.id.fragment_witnesses_involved)
        }
        holder.insurerName.setOnClickListener { // Select the witness and open its details
            model?.timelineData?.witnessIndex = position
            Navigation.findNavController(holder.itemView).navigate(R.id.fragment_witnesses_involved)
        }
        holder.deleteButton.setOnClickListener { // Remove the witness and update the recycler view
            model?.timelineData?.removeWitness(position)
            // Rebinding every row refreshes the positions captured by the listeners; deleting row
            // 1 of 3 moves old row 2 to row 1.
            this.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherVehicleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_other_vehicle_display_card, parent, false)
        return OtherVehicleViewHolder(itemView)
    }
}
