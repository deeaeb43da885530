package com.evbetix.iotfapp.mymoments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.model.moment.Moment;
import com.evbetix.iotfapp.model.smartcar.DortelorDefinitions;
import com.evbetix.iotfapp.utils.SegmentCatalog;

import java.util.ArrayList;

import unnamed.MomentAdapter;

/**
 * The user's moments from the API, sorted into behaviour, lifestyle and mobility; a tap shows a
 * moment's detail.
 */
public class MyMomentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_moments);
        MyMomentsViewModel viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(MyMomentsViewModel.class);
        viewModel.fetchMoments(MyApplication.deviceId, "Bearer " + MyApplication.appVersion).observe(this, this::show);
    }

    private void show(SegmentCatalog catalog) {
        if (catalog == null) {
            ((TextView) findViewById(R.id.moments_message)).setText(R.string.moments_failed);
            return;
        }
        list(R.id.moments_behaviour_list, catalog.getBehaviorDefinitions(), R.drawable.ic_moment_behaviour);
        list(R.id.moments_lifestyle_list, catalog.getLifestyleDefinitions(), R.drawable.ic_moment_lifestyle);
        list(R.id.moments_mobility_list, catalog.getMobilityDefinitions(), R.drawable.ic_moment_mobility);
    }

    private void list(int id, ArrayList<DortelorDefinitions> definitions, int image) {
        ArrayList<Moment> moments = new ArrayList<>();
        for (DortelorDefinitions definition : definitions) {
            moments.add(new Moment(definition.getId(), definition.getSegmentName(), definition.getSegmentDefinition(), image));
        }
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MomentAdapter(moments));
        list.setVisibility(moments.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
