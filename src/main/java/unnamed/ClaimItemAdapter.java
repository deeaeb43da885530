/*
 * Lists insured items in a RecyclerView, each row showing the item name and its cover amount
 * placed into the layout's own amount text. Tapping the claim text or the detail view opens the
 * incident screen for that item when the status given to the constructor is "ACTIVE", and
 * otherwise shows an inactive-policy notice. Each view holder keeps the row's views and the
 * unbound amount text from the layout, so every bind starts again from that text.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.InsureType;
import com.evbetix.iotfapp.claims.accident.NatureOfIncidentActivityV2;
import com.evbetix.iotfapp.model.claims.AllRiskItemRsModel;

import java.util.ArrayList;

public class ClaimItemAdapter extends RecyclerView.Adapter<ClaimItemAdapter.ComponentFactory> {

    /**
     * The list is stored by reference, so getItemCount and each bind read the caller's list as it
     * is at that moment.
     */
    private ArrayList<AllRiskItemRsModel> items;
    private Context context;
    private InsureType type;
    /**
     * amountText carries the last formatted amount from one bind to the next, but it is only read
     * after the current item has just overwritten it.
     */
    private String amountText = "0.00", status;

    /**
     * status applies to every row at once, and it must match "ACTIVE" exactly, case included, for
     * claims to open.
     */
    public ClaimItemAdapter(Context context, ArrayList<AllRiskItemRsModel> Amount, InsureType type, String status) {
        this.context = context;
        this.type = type;
        items = Amount;
        this.status = status;
    }

    /**
     * The back key and outside taps cannot close the dialog, so only Done closes it; the button
     * colour is set after show() because the button is only available once the dialog is shown.
     */
    private void showInactivePolicyDialog() {
        AlertDialog.Builder ResultBus = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        ResultBus.setCancelable(false);
        ResultBus.setTitle(Html.fromHtml("<font color='#000000'>Policy inactive</font>"));
        ResultBus.setMessage("Your policy is not yet active.\n\nPlease send us an e-mail\n(ActivateClaims@insurer.example)\nfor more information.");
        ResultBus.setPositiveButton("Done", (dialog, which) -> {
        });
        AlertDialog dialog = ResultBus.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#F47920"));
    }

    /**
     * The incident screen receives the insure type, item number and effective start date under
     * these extra keys.
     */
    private void startClaimActivity(AllRiskItemRsModel AmountTool, View v) {
        Intent intent = new Intent(context, NatureOfIncidentActivityV2.class);
        intent.putExtra("type", type);
        intent.putExtra("itemNumber", AmountTool.getItemNumber());
        intent.putExtra("effDateFrom", AmountTool.geteffDateFrom());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ComponentFactory onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.insured_listview_item_2, parent, false);
        return new ComponentFactory(v);
    }

    @Override
    public void onBindViewHolder(ComponentFactory holder, int position) {
        AllRiskItemRsModel AmountTool = items.get(position);
        String vehicle = AmountTool.getItem();

        if (AmountTool.getCoverAmount() != null) {
            // A cover of 1500.5 becomes "1500.50".
            amountText = String.format("%.2f", AmountTool.getCoverAmount());
        }
        // A null cover shows "0.00".
        String coverAmount = AmountTool.getCoverAmount() == null ? "0.00" : "" + amountText;


        holder.carModel.setText(vehicle);

        holder.Headers3.setTag(AmountTool);
        // the layout text holds a "$amount" placeholder for the cover amount
        String sumAssuredText = holder.amountTemplate.replace("$amount", coverAmount);
        holder.amountTvt.setText(sumAssuredText);

        holder.keyTools.setTag(AmountTool);

        // Both listeners are set again on every bind, so a recycled row never keeps the previous
        // item's action.
        if (status.equals("ACTIVE")) {
            holder.claimTv.setOnClickListener(V -> startClaimActivity(AmountTool, V));
            holder.Headers3.setOnClickListener(V -> startClaimActivity(AmountTool, V));
        } else {
            holder.Headers3.setOnClickListener(v -> showInactivePolicyDialog());
            holder.claimTv.setOnClickListener(v -> showInactivePolicyDialog());
        }
    }

    class ComponentFactory extends RecyclerView.ViewHolder {

        TextView carModel;
        TextView amountTvt;
        String amountTemplate;
        TextView claimTv;
        View Headers3;
        View keyTools;

        private ComponentFactory(View itemView) {
            super(itemView);
            amountTvt = (TextView) itemView.findViewById(R.id.amountTvt);
            // The text is read before any bind changes it, so "$amount" is still present for later
            // replacements.
            amountTemplate = amountTvt.getText().toString();
            carModel = (TextView) itemView.findViewById(R.id.textViewCarModel);
            claimTv = (TextView) itemView.findViewById(R.id.textViewClaim);
            Headers3 = itemView.findViewById(R.id.imageViewViewDetail);
            keyTools = itemView.findViewById(R.id.cardView2);
        }
    }
}
