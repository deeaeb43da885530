/*
 * Lists the vehicles of one policy-details response in a RecyclerView, one row per vehicle showing
 * its registration and make with year. The vehicle list and the policy object are taken from the
 * constructor argument and reused by every bind. On bind, the policy's status decides what the
 * row's claim label and card do. With "ACTIVE", they start the claim flow or the item-details
 * screen, each filled with vehicle and policy extras. Any other status makes both show the
 * inactive-policy dialog instead.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.InsureType;
import com.evbetix.iotfapp.claims.accident.NatureOfIncidentActivityV2;
import com.evbetix.iotfapp.claims.dashboard.PolicyItemDescriptionActivity;
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;
import com.evbetix.iotfapp.model.claims.VehicleModel;

import java.util.ArrayList;

public class InsuredVehicleAdapter extends RecyclerView.Adapter<InsuredVehicleAdapter.TripDetailsCallback> {
    private Context context;
    private ArrayList<VehicleModel> vehicles;
    private PolicyDetailsRsModel policyDetails;

    public InsuredVehicleAdapter(Context context, PolicyDetailsRsModel data) {
        this.context = context;
        // The list reference is kept as given and read by getItemCount and onBindViewHolder, so
        // data and its vehicle list must be non-null.
        this.vehicles = data.getVehicleList();
        this.policyDetails = data;
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside, so the Done button is the
     * only way to close it. The empty listener is enough because AlertDialog buttons dismiss the
     * dialog by default.
     */
    private void showInactivePolicyDialog() {
        AlertDialog.Builder ResultBus = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        ResultBus.setCancelable(false);
        ResultBus.setTitle(Html.fromHtml("<font color='#000000'>" + "Policy inactive" + "</font>"));
        ResultBus.setMessage("Your policy is not yet active.\n\nPlease send us an e-mail (activate@insurer.example)\nfor more information.");
        ResultBus.setPositiveButton("Done", (dialog, which) -> {

        });
        final AlertDialog alert = ResultBus.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        // getButton returns null until the dialog has been shown, so recolouring the button must
        // come after show().
        Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setTextColor(Color.parseColor("#F47920"));
    }

    /**
     * Name and surname are added only when personal details exist, and the contact number only
     * when a cell number is also present. The receiving activity must therefore handle these
     * extras being absent. Both inceptionDate and effDateFrom carry the vehicle's inception date.
     */
    private void openClaimActivity(VehicleModel model, View view) {
        String itemNumber = String.valueOf(model.getItemNo());
        Intent intentClaim = new Intent(context, NatureOfIncidentActivityV2.class);
        intentClaim.putExtra("type", InsureType.MOTOR);
        intentClaim.putExtra("itemNumber", itemNumber);
        intentClaim.putExtra("carRegistration", model.getRegNumber());
        intentClaim.putExtra("carMake", model.getVehicleMake());
        intentClaim.putExtra("excess", model.getExcess());
        intentClaim.putExtra("inceptionDate", model.getInceptionDate());
        intentClaim.putExtra("policyNumber", policyDetails.getPolicyNumber());
        intentClaim.putExtra("effDateFrom", model.getInceptionDate());
        if (policyDetails.getPersonalDetails() != null) {
            intentClaim.putExtra("name", policyDetails.getPersonalDetails().getFirstName());
            intentClaim.putExtra("surname", policyDetails.getPersonalDetails().getLastName());
        }
        if (policyDetails.getPersonalDetails() != null && policyDetails.getPersonalDetails().getCellNumber() != null) {
            intentClaim.putExtra("contactNumber", policyDetails.getPersonalDetails().getCellNumber());
        }
        // putExtra with an object value only accepts Parcelable or Serializable types, so the
        // whole policy model travels in this form.
        intentClaim.putExtra("data", policyDetails);
        context.startActivity(intentClaim);
    }

    /**
     * Sends the same policy and person extras as the claim intent, plus the vehicle's cover, value
     * and cost fields for display.
     */
    private void openPolicyDetails(VehicleModel model, View view) {
        String itemNumber = String.valueOf(model.getItemNo());
        Intent intent = new Intent(context, PolicyItemDescriptionActivity.class);
        intent.putExtra("type", InsureType.MOTOR);
        intent.putExtra("itemNumber", itemNumber);
        intent.putExtra("inceptionDate", model.getInceptionDate());
        intent.putExtra("policyNumber", policyDetails.getPolicyNumber());
        intent.putExtra("effDateFrom", model.getInceptionDate());
        if (policyDetails.getPersonalDetails() != null) {
            intent.putExtra("name", policyDetails.getPersonalDetails().getFirstName());
            intent.putExtra("surname", policyDetails.getPersonalDetails().getLastName());
        }
        if (policyDetails.getPersonalDetails() != null && policyDetails.getPersonalDetails().getCellNumber() != null) {
            intent.putExtra("contactNumber", policyDetails.getPersonalDetails().getCellNumber());
        }
        intent.putExtra("data", policyDetails);

        intent.putExtra("carMake",model.getVehicleMake());
        intent.putExtra("manufacturerYear",model.getManufactureYear());
        intent.putExtra("carRegistration",model.getRegNumber());
        intent.putExtra("coverType",model.getCoverType());
        intent.putExtra("use",model.getUse());
        intent.putExtra("sumInsured",model.getSumInsured());
        intent.putExtra("excess",model.getExcess());
        intent.putExtra("premium",model.getPremium());
        intent.putExtra("otherVaps",model.getOtherVaps());
        intent.putExtra("startDate", model.getStartDate());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Each vehicle in the list is one row, and an empty list shows nothing.
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(InsuredVehicleAdapter.TripDetailsCallback holder, int position) {
        VehicleModel model = vehicles.get(position);
        String regNumber = "Reg no. " + model.getRegNumber();
        // For make "X" and year 2015, this builds "X , 2015".
        String carModel = model.getVehicleMake() + " , " + model.getManufactureYear();

        holder.regNumber.setText(regNumber);
        holder.carModel.setText(carModel);

        // The match is exact and case-sensitive, so "Active" takes the inactive branch, and a null
        // status throws. Both branches set both listeners, so a recycled holder never keeps a
        // listener from an earlier row.
        if (policyDetails.getStatus().equals("ACTIVE")) {
            holder.claim.setOnClickListener(view -> openClaimActivity(model, view));
            holder.cardView.setOnClickListener(view -> openPolicyDetails(model, view));
        } else {
            // An inactive policy only shows a notice instead of opening claims or details
            holder.cardView.setOnClickListener(view -> showInactivePolicyDialog());
            holder.claim.setOnClickListener(view -> showInactivePolicyDialog());
        }
    }

    @Override
    public InsuredVehicleAdapter.TripDetailsCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.insured_listview_item, parent, false);
        return new TripDetailsCallback(view);
    }

    /**
     * Holds the row views looked up once at creation, so binding does not search the layout again.
     */
    class TripDetailsCallback extends RecyclerView.ViewHolder {
        TextView regNumber, carModel, claim;
        View cardView;

        private TripDetailsCallback(View itemView) {
            super(itemView);
            regNumber = itemView.findViewById(R.id.textViewRegNumber);
            carModel = itemView.findViewById(R.id.textViewCarModel);
            claim = itemView.findViewById(R.id.textViewClaim);
            itemView.findViewById(R.id.imageViewViewDetail);
            cardView = itemView.findViewById(R.id.cardView2);
        }
    }
}
