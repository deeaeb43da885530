package com.evbetix.iotfapp.claims.accident

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evbetix.iotfapp.MyApplication
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.injection.AppViewModelFactory

/**
 * Starts a claim for the insured item its extras name: the nature of the incident, its cause, the
 * check for a claim already in progress, then the accident or the windscreen claim (nav_graph).
 * Its screens share its view models, which the app's component injects.
 */
class NatureOfIncidentActivityV2 : AppCompatActivity() {

    private val viewModel: IncidentDetailViewModelV2 by viewModels()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        AppViewModelFactory(application as MyApplication)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setItem(intent)
        setContentView(R.layout.activity_nature_of_incident_v2)
    }
}
