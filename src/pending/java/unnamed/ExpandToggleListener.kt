/*
 * Click handler that expands or collapses one claims row, swapping the chevron and showing or
 * hiding details; the flag lives in a caller-supplied IntRef, so whoever holds it sees each flip.
 */
package unnamed

import android.view.View

import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel

import kotlin.jvm.internal.Ref

/**
 * Toggles row details and the awaiting-info indicator.
 * `state` holds 1 while the row is expanded, 0 while it is collapsed.
 */
internal class ExpandToggleListener(
    private val state: Ref.IntRef,
    private val rowViews: ClaimsRowHolder.RowViews,
    private val model: ClaimsHistoryResponseModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any value other than 0 counts as expanded and collapses the row.
        if (state.element == 0) {
            rowViews.icon().setImageResource(R.drawable.chevron_contract)
            rowViews.details().visibility = View.VISIBLE
            // Needs the exact, case-sensitive status text and appInd both true.
            if (model.status.equals("Awaiting Info") && model.appInd) {
                rowViews.appIndicator().visibility = View.VISIBLE
            }
            state.element = 1
        } else {
            rowViews.icon().setImageResource(R.drawable.chevron_expand)
            rowViews.details().visibility = View.GONE
            // Hidden on every collapse, whatever the status.
            rowViews.appIndicator().visibility = View.GONE
            state.element = 0
        }
    }
}
