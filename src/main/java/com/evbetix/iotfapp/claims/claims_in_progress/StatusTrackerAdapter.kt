/*
 * Lists the sub-statuses of one claim as a vertical timeline in a RecyclerView. The list is taken
 * from the claim once, at construction. Each bind fills in the stage name and two forms of its
 * update date, picks the icon and connecting lines from the row's position, then shows the
 * sub-status and any service provider details. The origin string and the claim's own status change
 * how a timeline with one row looks. Tapping a contact number passes the provider name and number
 * to the KeyTools callback.
 */
package com.evbetix.iotfapp.claims.claims_in_progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.ViewIds
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel
import com.evbetix.iotfapp.claims.models.CodeplexStatusModel
import com.evbetix.iotfapp.utils.DateFormatter

/**
 * origin is compared only with "progress" and "history" in setStageIcon; any other value leaves
 * the claim marker of a single-row timeline as it was.
 */
class StatusTrackerAdapter(claims : ClaimsHistoryResponseModel, origin: String, var adapterInterface: KeyTools) :
    RecyclerView.Adapter<StatusTrackerAdapter.StatusViewHolder>() {
    /**
     * Filled once in init; when the claim has sub-statuses this is the claim's own list object, so
     * the row count follows that list.
     */
    private val statusList: java.util.ArrayList<CodeplexStatusModel>
    private val formatter: DateFormatter
    private val origin: String
    private val claims : ClaimsHistoryResponseModel
    init {
        this.claims = claims
        statusList = buildSubStatuses(claims)
        this.origin = origin
        formatter = DateFormatter()
    }

    private fun cleanText(text: String?): String {
        // Only the exact empty string returns an empty label; any other value, null included, goes
        // to the formatter.
        return if (text != "") formatter.formatMediumDateOfString(text) else ""
    }

    override fun getItemCount(): Int {
        return statusList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): StatusViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.claims_in_progress_status_tracker_card, parent, false)
        return StatusViewHolder(v)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val item = statusList[position]

        holder.stageView.text = item.claimStatus
        holder.timeView.text = cleanText(item.updatedOn)
        // The same update date is shown twice: the time view gets formatMediumDateOfString and the
        // date view the hyphenated form from toSlug.
        holder.dateView.text = toSlug(item.updatedOn)
        setStageIcon(position, holder)
        // Order matters: showStatus runs after applySubStatus, so when a service provider is
        // present its name overwrites the sub-status text in the shared view.
        applySubStatus(item, holder)
        showStatus(item, holder)
    }

    // Formatted date label with its spaces replaced by hyphens.
    private fun toSlug(text: String?): String {
        return if (text.isNullOrEmpty()) "" else formatter.formatMediumDateFromString(text).replace(" ", "-")
    }

    // The sub-status is shown in the service provider text view of the sub-status layout.
    private fun applySubStatus(item: CodeplexStatusModel, statusViewHolder: StatusViewHolder) {
        // Both branches set visibility explicitly because RecyclerView reuses holders, and a row
        // without a sub-status must hide views that an earlier item showed.
        if (item.subStatus != null) {
            statusViewHolder.layout.visibility = View.VISIBLE
            statusViewHolder.serviceProviderView.visibility = View.VISIBLE
            statusViewHolder.serviceProviderView.text = item.subStatus
        } else {
            statusViewHolder.layout.visibility = View.GONE
            statusViewHolder.serviceProviderView.visibility = View.GONE

        }
    }

    private fun showStatus(item: CodeplexStatusModel, statusViewHolder: StatusViewHolder){

        // Three cases. With a provider, its name shows along with an optional address, appointment
        // and contact. With neither a provider nor a sub-status, the whole block is hidden. With
        // only a sub-status, the block stays as applySubStatus left it, but the views that belong
        // only to a provider are hidden.
        if(item.serviceProvider != null){
            statusViewHolder.layout.visibility = View.VISIBLE
            statusViewHolder.serviceProviderView.visibility = View.VISIBLE
            statusViewHolder.serviceProviderView.text = item.serviceProvider
            if(item.serviceProviderAddress != null){
                statusViewHolder.serviceProviderAddressView.visibility = View.VISIBLE
                statusViewHolder.serviceProviderAddressView.text = item.serviceProviderAddress
            }else{
                statusViewHolder.serviceProviderAddressView.visibility = View.GONE
            }
            if(item.appointmentDate != null){
                statusViewHolder.appointmentDateView.visibility = View.VISIBLE
                statusViewHolder.appointmentDateView.text = item.appointmentDate!!.formatAppointment()
            }else{
                statusViewHolder.appointmentDateView.visibility = View.GONE
            }
            if(item.serviceProviderContactNumber != null){
                statusViewHolder.contactView.visibility = View.VISIBLE
                statusViewHolder.contactView.text = item.serviceProviderContactNumber
                // The listener is replaced on every bind, so a reused row calls back with the
                // current item's provider name and number.
                statusViewHolder.contactView.setOnClickListener{
                    adapterInterface.openContact(item.serviceProvider!!, item.serviceProviderContactNumber!!)
                }
            }else{
                statusViewHolder.contactView.visibility = View.GONE
            }
        }else if(item.subStatus == null){
            statusViewHolder.layout.visibility = View.GONE
            statusViewHolder.serviceProviderView.visibility = View.GONE
        }else{
            statusViewHolder.serviceProviderAddressView.visibility = View.GONE
            statusViewHolder.appointmentDateView.visibility = View.GONE
            statusViewHolder.contactView.visibility = View.GONE
        }

    }

    private fun String.formatAppointment():String{
        // A non-empty string yields "Appointment set: " followed by the formatter's medium date, "
        // | " and its hour-minute form; an empty string yields an empty label.
        return if(this.isNotEmpty()){
            "Appointment set: " + formatter.formatMediumDateOfString(this) + " | " + formatter.formatHourMinuteOfString(this)
        }else{
            ""
        }
    }
    private fun setStageIcon(index: Int, statusViewHolder: StatusViewHolder) {
        // The last row is the current stage: it gets the filled radio icon and no line below,
        // while earlier rows get a checkmark and a connecting line. With three statuses, rows 0
        // and 1 show checkmarks and row 2 the radio icon.
        if (index == statusList.size - 1) {
            statusViewHolder.iconView.setImageResource(R.drawable.ic_baseline_radio_button_checked_24)
            statusViewHolder.lineBottom.visibility = View.INVISIBLE
        } else {
            statusViewHolder.iconView.setImageResource(R.drawable.status_tracker_checkmark)
            statusViewHolder.lineBottom.visibility = View.VISIBLE
        }

        // A single row is both first and last, so both lines are hidden. For "progress", claimView
        // appears only when the claim status equals "Claim received", and the icon is the radio
        // button. For "history", claimView always appears and the icon becomes a checkmark,
        // replacing the one set above.
        if(statusList.size == 1){
            if (origin == "progress") {
                if(claims.status == "Claim received"){
                    statusViewHolder.claimView.visibility = View.VISIBLE
                }else{
                    statusViewHolder.claimView.visibility = View.INVISIBLE

                }
                statusViewHolder.iconView.setImageResource(R.drawable.ic_baseline_radio_button_checked_24)
            } else if (origin == "history"){
                statusViewHolder.claimView.visibility = View.VISIBLE
                statusViewHolder.iconView.setImageResource(R.drawable.status_tracker_checkmark)
            }
            statusViewHolder.lineBottom.visibility = View.INVISIBLE
            statusViewHolder.lineTop.visibility = View.INVISIBLE
        }else{
            // In a list of several rows, only the first row hides its top line, so the timeline
            // begins at the first stage.
            if (index == 0) {
                statusViewHolder.lineTop.visibility = View.INVISIBLE
            } else {
                statusViewHolder.lineTop.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Looks up every row view once for each inflated card, so binding only sets content and
     * visibility.
     */
    class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stageView : TextView = itemView.findViewById(ViewIds.status_tracker_claim_stage)
        val timeView: TextView = itemView.findViewById(ViewIds.status_tracker_time)
        val dateView: TextView = itemView.findViewById(ViewIds.status_tracker_date)
        val iconView: ImageView = itemView.findViewById(ViewIds.status_tracker_icon)
        val lineTop: View = itemView.findViewById(ViewIds.status_tracker_line_top)
        val lineBottom: View = itemView.findViewById(ViewIds.status_tracker_line_bottom)
        val claimView : View = itemView.findViewById(ViewIds.divider4)
        val layout : View = itemView.findViewById<ConstraintLayout>(ViewIds.codeplex_substatus_layout)
        val serviceProviderView : TextView = itemView.findViewById(ViewIds.service_provider_textview)
        val serviceProviderAddressView : TextView = itemView.findViewById(ViewIds.service_provider_address_textview)
        val contactView : TextView = itemView.findViewById(ViewIds.service_provider_number_textview)
        val appointmentDateView : TextView = itemView.findViewById(ViewIds.appointment_date_textview)
    }

    // Sub-statuses of the claim, or an empty list when it has none.
    private fun buildSubStatuses(claims : ClaimsHistoryResponseModel
    ): java.util.ArrayList<CodeplexStatusModel> {
        var formattedStatus : java.util.ArrayList<CodeplexStatusModel>

        // A missing list becomes a new empty list, so getItemCount returns 0 instead of failing; a
        // present list is used as the same instance, not a copy.
        if(claims.subStatuses != null){
            formattedStatus = claims.subStatuses!!
        }else{
           formattedStatus = ArrayList()
        }
        return formattedStatus
    }


}
