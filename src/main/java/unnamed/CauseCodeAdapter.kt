/*
 * Shows a list of cause codes as tappable text rows in a RecyclerView. Each row displays a code's
 * description. Tapping a row writes that code and its explanation into the view model, then
 * notifies the click listener. The list is kept as passed in and read by position when rows are
 * bound and when they are clicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.accident.AccidentActionListener
import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2
import com.evbetix.iotfapp.model.claims.CauseCodeModel

class CauseCodeAdapter(
    viewModel: IncidentDetailViewModelV2,
    list: ArrayList<CauseCodeModel.CauseCode>?,
    onItemClickListener: AccidentActionListener
) :
    RecyclerView.Adapter<CauseCodeAdapter.PhotoViewHolder>() {

    private var viewModel: IncidentDetailViewModelV2 = viewModel
    private var clickListener: AccidentActionListener? = null
    private var itemClickListener: AccidentActionListener = onItemClickListener
    /**
     * Must be non-null whenever the RecyclerView asks for the item count or binds a row, because
     * both dereference it with !!.
     */
    private var causeCodes: ArrayList<CauseCodeModel.CauseCode>?
    private var detailViewModel: IncidentDetailViewModelV2?

    init {
        clickListener = onItemClickListener
        causeCodes = list
        detailViewModel = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            PhotoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.text_card_item, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // Only the description is shown; the code and explanation are passed on only when the row
        // is tapped.
        holder.textView.text = causeCodes!![position].description;
        holder.textView.setOnClickListener {
            handleItemClick(
                itemClickListener,
                causeCodes!![position].code,
                causeCodes!![position].explanation
            )
        }
    }

    override fun getItemCount(): Int {
        return causeCodes!!.size
    }

    // Passes the selected cause code to the view model and notifies the listener
    private fun handleItemClick(
        listener: AccidentActionListener?,
        code: String?,
        explanation: String?
    ) {
        detailViewModel?.setSecondaryText(code)
        detailViewModel?.setTertiaryText(explanation)
        // The view model is already updated when the listener is called.
        listener!!.onItemClick()
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Requires the text_card_item layout to contain a TextView with id text.
         */
        val textView: TextView = itemView.findViewById(R.id.text)
    }
}
