/*
 * Shows a policy's insured items as a scrolling list of cards, each with the risk address, the
 * cover amount and a claim action. onCreateViewHolder picks one of two layouts by the insurance
 * type, and ComponentFactory finds the views once per card. onBindViewHolder then fills each
 * recycled card from the item at its position. The policy status given to the constructor decides
 * the click behaviour: an "ACTIVE" policy opens the incident report screen for that item, and any
 * other status opens a dialog saying the policy is inactive.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.InsureType;
import com.evbetix.iotfapp.claims.accident.NatureOfIncidentActivityV2;
import com.evbetix.iotfapp.model.claims.InsuredItemRsModel;
import com.evbetix.iotfapp.model.claims.RiskAddressRsModel;

import java.util.ArrayList;

public class InsuredItemAdapter extends RecyclerView.Adapter<InsuredItemAdapter.ComponentFactory> {

    private Context context;
    private ArrayList<InsuredItemRsModel> items;
    private InsureType type;
    private String status;
    /**
     * Scratch value, reset on every bind so that an item with no cover amount shows "0.00" instead
     * of the amount from the previously bound row.
     */
    private String coverAmountText = "0.00";

    public InsuredItemAdapter(Context context, ArrayList<InsuredItemRsModel> cars, InsureType type, String policyStatus) {
        this.context = context;
        this.items = cars;
        this.type = type;
        this.status = policyStatus;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ComponentFactory onCreateViewHolder(ViewGroup parent, int viewType) {
        // House-content items get their own layout. Every other type uses the shared layout, with
        // its icon swapped for a building image and its background cleared.
        if (type == InsureType.HOUSE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.insured_listview_item_3, parent, false);
            return new ComponentFactory(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.insured_listview_item, parent, false);

            ImageView iconImageView = view.findViewById(R.id.iconImageView);
            iconImageView.setBackground(null);
            iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_building));
            return new ComponentFactory(view);
        }
    }

    private void showInactivePolicyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);

        // Together with setCanceledOnTouchOutside below, this means only the "Done" button can
        // close the dialog.
        builder.setCancelable(false);

        String title = "<font color='#000000'>Policy inactive</font>";
        builder.setTitle(Html.fromHtml(title));

        builder.setMessage("Your policy is not yet active.\n" +
                "\n" +
                "Please send us an e-mail\n" +
                "(ActivateClaims@insurer.example)\n" +
                "for more information.");

        // The empty handler is enough, because a dialog button closes its dialog after the
        // listener runs.
        builder.setPositiveButton("Done", (dialog, which) -> {

        });

        AlertDialog alertDialog = builder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The colour is set after show(), because the dialog's buttons are only available once it
        // has been created.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#F47920"));
    }

    private void openIncidentReport(InsuredItemRsModel model, View view) {
        Intent intent = new Intent(context, NatureOfIncidentActivityV2.class);
        // The enum is passed as a Serializable extra, so the incident screen learns which kind of
        // insured item the claim is for.
        intent.putExtra("type", type);
        intent.putExtra("itemNumber", model.getItemNumber());
        intent.putExtra("effDateFrom", model.geteffDateFrom());

        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(ComponentFactory holder, int position) {
        InsuredItemRsModel model = items.get(position);
        RiskAddressRsModel riskModel = model.getRiskAddress();

        String address1 = riskModel.getAddressLine1() + "\n" + riskModel.getGetAddressLine2() +
                ", " + riskModel.getAddressLine3();

        String address2 = riskModel.getAddressLine4() + ", "
                + riskModel.getPostalCode();

        coverAmountText = "0.00";
        if (model.getCoverAmount() != null) {
            // A cover amount of 1500.5 becomes "1500.50".
            coverAmountText = String.format("%.2f", model.getCoverAmount());
        }

        String amount = coverAmountText;

        holder.regNumberText.setText(address2);
        holder.carModelText.setText(address1);
        holder.viewDetail.setTag(riskModel);

        // Fills the layout's $amount placeholder with the cover amount
        if(holder.amountTvt != null){
            String amountText = holder.amountTemplate;
            amountText = amountText.replace("$amount", amount);
            holder.amountTvt.setText(amountText);

        }

        holder.cardView.setTag(riskModel);

        // Listeners are set again on every bind, so a recycled card never keeps the action of the
        // item it showed before.
        if (status.equals("ACTIVE")) {
            holder.claimText.setOnClickListener(view -> openIncidentReport(model, view));
            holder.viewDetail.setOnClickListener(view -> openIncidentReport(model, view));
        } else {
            holder.viewDetail.setOnClickListener(view -> showInactivePolicyDialog());
            holder.claimText.setOnClickListener(view -> showInactivePolicyDialog());
        }
    }

    class ComponentFactory extends RecyclerView.ViewHolder {

        TextView regNumberText;
        TextView amountTvt;
        String amountTemplate;
        TextView carModelText;
        TextView claimText;
        View viewDetail;
        View cardView;

        private ComponentFactory(View view) {
            super(view);

            amountTvt = view.findViewById(R.id.amountTvt);
            // Keeps the layout's original text, with its "$amount" placeholder, before any bind
            // overwrites it. The template is null when the layout has no amount view.
            amountTemplate = amountTvt != null ? amountTvt.getText().toString() : null;
            regNumberText = view.findViewById(R.id.textViewRegNumber);
            carModelText = view.findViewById(R.id.textViewCarModel);
            claimText = view.findViewById(R.id.textViewClaim);
            viewDetail = view.findViewById(R.id.imageViewViewDetail);
            cardView = view.findViewById(R.id.cardView2);

        }
    }
}
