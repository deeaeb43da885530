/*
 * Shows claim records as expandable cards, each with vehicle text, a cause label, a claim number
 * and a status tracker. onCreateViewHolder inflates the card and RowViews looks up its views once.
 * onBindViewHolder fills them, then branches on the claim's status string. For "Awaiting Info" and
 * "Claim received" it overwrites the claim's subStatuses with one built entry before handing the
 * claim to the fragment's showStatusTracker, so the shared list items are changed. Tapping the
 * chevron shows or hides the tracker and, for those two statuses, a button that opens claim
 * details through the fragment.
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
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimInProgressFragment
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel
import com.evbetix.iotfapp.claims.models.CodeplexStatusModel

class ClaimsInProgressAdapter(
    list: ArrayList<ClaimsHistoryResponseModel>?,
    private val claimsInProgressFragment: ClaimInProgressFragment
) :
    RecyclerView.Adapter<ClaimsInProgressAdapter.RowViews>() {

    /**
     * The list is kept as given, not copied, and must be non-null once the RecyclerView counts or
     * binds rows, since both use !! on it.
     */
    private val vehiclesAdded: ArrayList<ClaimsHistoryResponseModel>? = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViews {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.claims_in_progress_card, parent, false)

        return RowViews(view)
    }

    override fun getItemCount(): Int {
        return vehiclesAdded!!.size
    }

    override fun onBindViewHolder(holder: RowViews, position: Int) {
        val claim: ClaimsHistoryResponseModel = vehiclesAdded!![position]
        // For make "Ford", model "Fiesta" and year 2018 this gives "Ford Fiesta 2018"; a null
        // field shows as the text "null".
        val carMakeText = claim.make + " " + claim.model + " " + claim.year
        val carReg = "Reg no. " + claim.registrationNumber
        val claimNumber = "Claim number: " + claim.claimNumber
        holder.carMake.setText(carMakeText)
        holder.carReg.setText(carReg)
        holder.Headers3.setText(claim.causeDescription)
        holder.keyTools.setText(claimNumber)

        // Local expand/collapse state of this row
        var activityTracker = 0
        // Each bind starts this counter at 0, and every branch below resets the chevron and hides
        // the tracker and button, so a rebound row always starts collapsed. The first tap expands,
        // the next collapses.
        holder.vehiclesAdded.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (activityTracker == 0) {
                    activityTracker = 1
                    holder.vehiclesAdded.setImageResource(R.drawable.chevron_collapse)
                    holder.activityBuffer.visibility = View.VISIBLE
                    // The match is exact and case-sensitive. Any other status never shows the info
                    // button on expand.
                    if (claim.status.equals("Awaiting Info") || claim.status.equals("Claim received")) {
                        holder.addressLabel.visibility = View.VISIBLE
                    }
                } else {
                    activityTracker = 0
                    holder.vehiclesAdded.setImageResource(R.drawable.chevron_expand)
                    holder.activityBuffer.visibility = View.GONE
                    holder.addressLabel.visibility = View.GONE
                }
            }
        })

        if (claim.status.equals("Awaiting Info")) {
            holder.vehiclesAdded.setImageResource(R.drawable.chevron_expand)
            holder.activityBuffer.visibility = View.GONE
            holder.addressLabel.visibility = View.GONE
            // INVISIBLE hides the claim number but keeps its space in the layout.
            holder.keyTools.visibility = View.INVISIBLE
            holder.causeCode.text = getCauseLabel(claim.causeCode)
            val tempStatuses = ArrayList<CodeplexStatusModel>()
            // Any subStatuses already on the claim are dropped, and showStatusTracker then gets
            // only this entry.
            tempStatuses.add(CodeplexStatusModel("Awaiting Info", null, "", "", null, "", ""))
            claim.subStatuses = (tempStatuses)
            claimsInProgressFragment.showStatusTracker(claim, holder.activityBuffer)
            holder.addressLabel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    claimsInProgressFragment.openClaimDetails(claim)
                }
            })
        }
        else if (claim.status.equals("Claim received")) {
            holder.vehiclesAdded.setImageResource(R.drawable.chevron_expand)
            holder.activityBuffer.visibility = View.GONE
            holder.addressLabel.visibility = View.GONE
            holder.keyTools.visibility = View.VISIBLE
            holder.causeCode.text = getCauseLabel(claim.causeCode)
            val tempStatuses = ArrayList<CodeplexStatusModel>()
            // Unlike the branch above, this entry carries the claim's updatedOn value.
            tempStatuses.add(CodeplexStatusModel("Claim Received", null, claim.updatedOn, "", null, "", ""))
            claim.subStatuses = (tempStatuses)
            claimsInProgressFragment.showStatusTracker(claim, holder.activityBuffer)
            holder.addressLabel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    claimsInProgressFragment.openClaimDetails(claim)
                }
            })
        }
        else {
            // Other statuses keep their own subStatuses, and keyTools visibility is not set here.
            holder.vehiclesAdded.setImageResource(R.drawable.chevron_expand)
            holder.activityBuffer.visibility = View.GONE
            holder.addressLabel.visibility = View.GONE
            claimsInProgressFragment.showStatusTracker(claim, holder.activityBuffer)
            holder.causeCode.text = getCauseLabel(claim.causeCode)
        }
    }

    /**
     * Maps "ACCDNOTP" and "ACCTPB" to "Accident" and "WSCRRPLC" to "Glass". A null or unlisted
     * code gives an empty label, since equals on a null String? returns false.
     */
    private fun getCauseLabel(causeCode: String?):String{
        return if(causeCode.equals("ACCDNOTP") || causeCode.equals("ACCTPB"))
            "Accident"
        else if (causeCode.equals("WSCRRPLC"))
            "Glass"
        else ""
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up each child view once, when the card is inflated, so binding does no further
     * lookups.
     */
    class RowViews(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addressLabel: Button = itemView.findViewById(ViewIds.claimProgressInfoButton)
        val activityBuffer: RecyclerView = itemView.findViewById(ViewIds.status_tracker_recylerview)
        val carMake: TextView = itemView.findViewById(ViewIds.claims_in_progress_car_make)
        val carReg: TextView = itemView.findViewById(ViewIds.claims_in_progress_car_reg)
        val Headers3: TextView = itemView.findViewById(ViewIds.claims_in_progress_cause_description)
        val causeCode: TextView = itemView.findViewById(ViewIds.claims_in_progress_cause_code)
        val keyTools: TextView = itemView.findViewById(ViewIds.claims_in_progress_claim_number)
        val vehiclesAdded: ImageView = itemView.findViewById(ViewIds.status_tracker_expand_chevron)

    }
}
