/*
 * Shows a list of claim records as expandable cards in a RecyclerView. Each card shows the
 * vehicle, registration, cause and claim number, and a chevron shows or hides a nested status
 * list. For closed or repudiated claims, the adapter replaces the claim's sub-statuses with one
 * entry and passes the model and the nested list to the fragment's bindSubStatuses. The list
 * passed in must not be null, because counting and binding both use !!.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.ViewIds
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimHistoryFragment
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel
import com.evbetix.iotfapp.claims.models.CodeplexStatusModel

class ClaimsHistoryAdapter(
    private val claimsHistory: ArrayList<ClaimsHistoryResponseModel>?,
    private val claimsHistoryFragment: ClaimHistoryFragment,
) :
    RecyclerView.Adapter<ClaimsHistoryAdapter.PhotoViewHolder>() {

    /**
     * Holds the views for one card, looked up once by id when the card is inflated.
     */
    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val causeCode: TextView = itemView.findViewById(ViewIds.claims_in_progress_cause_code)
        val keyTools: TextView = itemView.findViewById(ViewIds.claims_in_progress_car_make)
        val activityBuffer: TextView = itemView.findViewById(ViewIds.claims_in_progress_car_reg)
        val causeDescription: TextView =
            itemView.findViewById(ViewIds.claims_in_progress_cause_description)
        val Headers3: TextView = itemView.findViewById(ViewIds.claims_in_progress_claim_number)
        val infoButton: Button = itemView.findViewById(ViewIds.claimProgressInfoButton)
        val vehiclesAdded: RecyclerView = itemView.findViewById(ViewIds.status_tracker_recylerview)
        val addressLabel: ImageView = itemView.findViewById(ViewIds.status_tracker_expand_chevron)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.claims_in_progress_card, parent, false)
        return PhotoViewHolder(view)
    }

    // Every row gets its own view type, so rows are never recycled into each other
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // A null claimsHistory throws a NullPointerException here.
        return claimsHistory!!.size
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val claimModel: ClaimsHistoryResponseModel = claimsHistory!![position]
        // toString on a null value gives the text null, so make "Ford", model null and year 2019
        // shows as "Ford null 2019".
        holder.keyTools.text =
            claimModel.make.toString() + " " + claimModel.model.toString() + " " +
                    claimModel.year.toString()
        holder.activityBuffer.text = claimModel.registrationNumber
        holder.causeCode.text = claimModel.causeCode
        holder.causeDescription.text = claimModel.causeDescription
        holder.Headers3.text = claimModel.claimNumber
        // The click lambda below captures this local value, so each bind starts collapsed: 0 means
        // collapsed and 1 means expanded.
        var counter = 0

        holder.addressLabel.setOnClickListener {
            if (counter == 0) {
                holder.addressLabel.setImageResource(R.drawable.chevron_contract)
                holder.vehiclesAdded.visibility = View.VISIBLE
                counter = 1
            } else {
                holder.addressLabel.setImageResource(R.drawable.chevron_expand)
                holder.vehiclesAdded.visibility = View.GONE
                counter = 0
            }
        }

        // The match is case-sensitive, so a status such as "closed" falls through to the last
        // branch.
        if (claimModel.status.equals("CLOSED")==true)
        {

            holder.addressLabel.setImageResource(R.drawable.chevron_expand)
            holder.vehiclesAdded.visibility = View.GONE
            holder.infoButton.visibility=View.GONE
            // Replaces the raw code set above with the category from causeType, which can be
            // empty.
            holder.causeCode.text = causeType(claimModel.causeCode)
            val subStatuses: ArrayList<CodeplexStatusModel> = ArrayList()
            // Builds a single status entry labelled "Closed" that carries the claim's updatedOn
            // value.
            subStatuses.add(CodeplexStatusModel("Closed",null,claimModel.updatedOn,"",null,"",""))
            // This changes the model held in the shared list, so each rebind replaces the
            // sub-statuses again.
            claimModel.subStatuses=subStatuses
            // The fragment fills the nested list, which stays hidden until the chevron is tapped.
            claimsHistoryFragment.bindSubStatuses(claimModel, holder.vehiclesAdded)
        }
        else if (claimModel.status.equals("REPUDIATED")==true)
        {

            holder.addressLabel.setImageResource(R.drawable.chevron_expand)
            holder.vehiclesAdded.visibility = View.GONE
            holder.infoButton.visibility=View.GONE
            holder.causeCode.text = causeType(claimModel.causeCode)
            val subStatuses: ArrayList<CodeplexStatusModel> = ArrayList()
            subStatuses.add(CodeplexStatusModel("Rejected",null,claimModel.updatedOn,"",null,"",""))
            claimModel.subStatuses=subStatuses
            claimsHistoryFragment.bindSubStatuses(claimModel, holder.vehiclesAdded)
        }
        else
        {
            // Other statuses leave the info button's visibility unchanged, and this adapter does
            // not bind a nested list for them.
            holder.addressLabel.setImageResource(R.drawable.chevron_expand)
            holder.vehiclesAdded.visibility = View.GONE
            holder.causeCode.text = causeType(claimModel.causeCode)
        }

    }

    /**
     * Maps a cause code to a category, for example "ACCTPB" to "Accident" and "WSCRRPLC" to
     * "Glass". Null or any other code gives an empty string.
     */
    private fun causeType(causeCode: String?): String {
        return when (causeCode) {
            "ACCDNOTP", "ACCTPB" -> "Accident"
            "WSCRRPLC" -> "Glass"

            else -> {
                ""
            }
        }
    }
}
