/*
 * Shows each cause category from a map as a clickable text row in a RecyclerView. Tapping a row
 * hands that category's name and its list of cause codes to the view model, then tells the
 * listener that a cause was selected. The category list is built once at construction from the
 * map's keys, so the map must not be null and rows follow its insertion order.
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
import java.util.ArrayList
import java.util.LinkedHashMap

class CauseCodeAdapter2(
    private var viewModel: IncidentDetailViewModelV2,
    private var sourceCauseCodeMap: LinkedHashMap<String, ArrayList<CauseCodeModel.CauseCode>>?,
    private var onItemClickListener: AccidentActionListener
) : RecyclerView.Adapter<CauseCodeAdapter2.PhotoViewHolder>() {

    private var activeViewModel: IncidentDetailViewModelV2? = null
    private var causeCodeMap: LinkedHashMap<String, ArrayList<CauseCodeModel.CauseCode>>? = null
    private var clickListener: AccidentActionListener? = null
    private var causeCategories: ArrayList<String>? = null

    init {
        activeViewModel = viewModel
        this.causeCodeMap = sourceCauseCodeMap
        this.clickListener = onItemClickListener
        // one row per category, in the map's insertion order
        causeCategories = ArrayList<String>(this.causeCodeMap!!.keys)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // The label is the category at this position; for example, with keys [Fire, Theft],
        // position 1 shows Theft.
        holder.textView.text = causeCategories!![position]

        // The click looks up the code list with the position captured at bind time, and the !!
        // throws if that key has no entry.
        holder.textView.setOnClickListener {
            onCauseCodeSelected(
                holder.textView.text.toString(),
                clickListener,
                causeCodeMap!![causeCategories!![position]]!!
            )
        }

    }

    private fun onCauseCodeSelected(
        selected: String,
        clickListener: AccidentActionListener?,
        causeCodes: ArrayList<CauseCodeModel.CauseCode>
    ) {
        // The cause text and codes are set before the listener fires, so the listener sees the
        // updated view model.
        activeViewModel?.setCauseText(selected)
        activeViewModel?.setCauseCodes(causeCodes)
        clickListener!!.onCauseSelected()
    }

    /**
     * This count matches the size of the category list because both come from the same map.
     */
    override fun getItemCount() = causeCodeMap!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.text_card_item, parent, false)
        return PhotoViewHolder(view)
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.text)
    }
}
