/*
 * Binds a list of FAQ entries to expandable cards, where tapping a card toggles whether its answer
 * is shown. Expansion state lives in the adapter as position strings, so several cards can be open
 * at once; each click updates that state and rebinds every row, and binding then turns the state
 * into icon and visibility.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.model.faq.Faq;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.PhotoViewHolder> {

    private List<Faq> faqs;
    /**
     * Starts at 0, so FirstLoad keeps the first card from opening before any tap.
     */
    private int expandedPosition;
    /**
     * Positions of open cards as decimal strings, e.g. "3"; keyed by position, not by FAQ.
     */
    private List<String> expandedIds = new ArrayList<>();
    private boolean FirstLoad = true;

    public FaqAdapter(List<Faq> faqs) {
        this.faqs = faqs;
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        Faq faq = faqs.get(position);


        holder.title.setText(faq.getQuestion());
        holder.details.setText(faq.getAnswer());


        final String Pos = Integer.toString(position);
        boolean isExpanded = position == expandedPosition;
        String expPos = Integer.toString(expandedPosition);

        // Records the just-tapped row while the full rebind reaches it; a tap on row 3 sets
        // expandedPosition to 3, and binding row 3 adds "3".
        if((isExpanded && !FirstLoad) && !expandedIds.contains(expPos)) {
            expandedIds.add(Pos);
        }

        if (!expandedIds.contains(Pos)) {
            holder.expandIcon.setImageResource(R.drawable.open_drop_down_24dp);
            holder.details.setVisibility(View.GONE);

        } else {
            holder.expandIcon.setImageResource(R.drawable.close_drop_down_24dp);
            holder.details.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            FirstLoad = false;
            expandedPosition = position;

            // A second tap on an open row removes it and clears expandedPosition to NO_POSITION,
            // so the rebind does not reopen it.
            if (expandedIds.contains(Pos)) {
                expandedIds.remove(Pos);
                expandedPosition = RecyclerView.NO_POSITION;
            }

            notifyDataSetChanged();

        });
    }



    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.faq_card_view_entry, viewGroup, false);

        return new PhotoViewHolder(itemView);
    }




    class PhotoViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView details;
        ImageView expandIcon;

        PhotoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.faq_card_title);
            details = itemView.findViewById(R.id.faq_card_details);
            expandIcon = itemView.findViewById(R.id.faq_expand_icon);
        }
    }

}
