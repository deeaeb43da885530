package com.evbetix.iotfapp.mymoments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbetix.iotfapp.R;

/**
 * One moment: its label and what it says about the user (arguments "id", "label", "description").
 */
public class MomentDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moment_detail, container, false);
        ((TextView) view.findViewById(R.id.moment_detail_label)).setText(requireArguments().getString("label"));
        ((TextView) view.findViewById(R.id.moment_detail_description)).setText(requireArguments().getString("description"));
        return view;
    }
}
