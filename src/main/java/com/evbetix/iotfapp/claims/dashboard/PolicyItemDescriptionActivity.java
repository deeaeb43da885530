package com.evbetix.iotfapp.claims.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.accident.NatureOfIncidentActivityV2;

/**
 * The description of an insured vehicle, from the extras the claims dashboard's vehicle list
 * sends; a claim for it starts from here with the same extras.
 */
public class PolicyItemDescriptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_item_description);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationOnClickListener(new PolicyItemDescriptionActivity$1(this));
        Intent intent = getIntent();
        text(R.id.policy_item_toolbar_textview, intent.getStringExtra("carMake"));
        text(R.id.policy_item_vehicle_make_textview, intent.getStringExtra("carMake"));
        text(R.id.policy_item_manufacturer_year_textview, intent.getStringExtra("manufacturerYear"));
        text(R.id.policy_item_reg_no_textview, intent.getStringExtra("carRegistration"));
        text(R.id.policy_item_cover_type_textview, intent.getStringExtra("coverType"));
        text(R.id.policy_item_use_textview, intent.getStringExtra("use"));
        text(R.id.policy_item_sum_insured_textview, intent.getStringExtra("sumInsured"));
        text(R.id.policy_item_excess_textview, intent.getStringExtra("excess"));
        text(R.id.policy_item_premium_textview, intent.getStringExtra("premium"));
        text(R.id.policy_item_other_vaps_textview, intent.getStringExtra("otherVaps"));
        text(R.id.policy_item_start_date_textview, intent.getStringExtra("startDate"));
        findViewById(R.id.policy_item_description_claim_button).setOnClickListener(v ->
                startActivity(new Intent(this, NatureOfIncidentActivityV2.class).putExtras(intent)));
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }
}
