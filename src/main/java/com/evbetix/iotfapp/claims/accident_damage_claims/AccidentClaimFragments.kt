package com.evbetix.iotfapp.claims.accident_damage_claims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2
import com.evbetix.iotfapp.claims.models.AccidentDescriptionModel
import com.evbetix.iotfapp.claims.models.TaskModel
import com.evbetix.iotfapp.utils.TimePickerFragment
import unnamed.DriverOfMyVehicleModel
import unnamed.DriverOfOtherVehicleModel
import unnamed.OtherVehiclesAdapter
import unnamed.PoliceCaseModel
import unnamed.ResponseInterceptorTaskIdModel
import unnamed.WitnessesInvolvedAdapter
import unnamed.WitnessesInvolvedModel

/** A screen of the accident claim, with the claim's view models and its fields. */
abstract class AccidentClaimFragment(private val layout: Int) : Fragment() {
    protected val incident: IncidentDetailViewModelV2 by activityViewModels()
    protected val timeline: ClaimTimelineViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    protected fun text(id: Int): String = requireView().findViewById<TextView>(id)!!.text.toString()

    protected fun setText(id: Int, value: String?) {
        requireView().findViewById<TextView>(id)!!.text = value
    }

    protected fun onClick(id: Int, action: () -> Unit) = requireView().findViewById<View>(id)!!.setOnClickListener { action() }

    protected fun task(name: String, value: Any?) = TaskModel<Any>(name, "global", if (value is Boolean) "boolean" else "string", value, "")

    /** Goes on once the claim's case took the milestone's task; says so when it did not. */
    protected fun whenTaken(taskName: String, result: androidx.lifecycle.LiveData<ResponseInterceptorTaskIdModel>, then: () -> Unit) {
        result.observe(viewLifecycleOwner) {
            if (timeline.taken(taskName, it)) then() else Toast.makeText(context, it?.message ?: "Not sent, try again", Toast.LENGTH_LONG).show()
        }
    }
}

/** The date and time of the accident and where it happened. */
class AccidentDetailFragmentV2 : AccidentClaimFragment(R.layout.fragment_accident_detail_v2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timeline.caseId = incident.caseId()
        setText(R.id.AccidentDetailLocationEditText, timeline.address.map { it.value.toString() }.filter { it.isNotBlank() }.joinToString(", "))
        onClick(R.id.AccidentDetailLocationEditText) {
            NavHostFragment.findNavController(this).navigate(R.id.action_fragment_accident_detail_v2_to_fragment_accident_location_v2)
        }
        // The time is picked in the time picker; a cancel (25:61) leaves it.
        onClick(R.id.AccidentDetailTimeEditText) {
            TimePickerFragment { hour, minute -> if (hour < 24) setText(R.id.AccidentDetailTimeEditText, "%02d:%02d".format(hour, minute)) }
                .show(childFragmentManager, "time")
        }
        onClick(R.id.accident_detail_next_button) {
            val tasks = arrayListOf(task("incidentDate", text(R.id.AccidentDetailDateEditText)),
                task("incidentTime", text(R.id.AccidentDetailTimeEditText)))
            tasks.addAll(timeline.address)
            whenTaken(ClaimTimelineViewModel.DETAILS, timeline.submitTask(ClaimTimelineViewModel.DETAILS, tasks)) {
                NavHostFragment.findNavController(this).navigate(R.id.action_fragment_accident_detail_v2_to_fragment_accident_description_v2)
            }
        }
    }
}

/** The accident's address. */
class AccidentLocationFragmentV2 : AccidentClaimFragment(R.layout.fragment_accident_location_v2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onClick(R.id.accident_location_next_button) {
            timeline.address = arrayListOf(task("addressLine1", text(R.id.accidentLocationAddressLine1TextInputEditText)),
                task("addressLine2", text(R.id.accidentLocationAddressLine2TextInputEditText)),
                task("addressLine3", text(R.id.accidentLocationSuburbTextInputEditText)),
                task("addressLine4", text(R.id.accidentLocationCityTextInputEditText)),
                task("postalCode", text(R.id.accidentLocationPostalCodeTextInputEditText)))
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}

/** Where the car came from and went, how it happened, whether it was towed and can be driven. */
class AccidentDescriptionFragmentV2 : AccidentClaimFragment(R.layout.fragment_accident_description_v2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onClick(R.id.accident_description_next_button) {
            val description = AccidentDescriptionModel(text(R.id.AccidentDescriptionComingFromTextInputEditText),
                text(R.id.AccidentDescriptionGoingToTextInputEditText), text(R.id.AccidentDescriptionHowItHappenedTextInputEditText),
                view.findViewById<CompoundButton>(R.id.vehicleTowedSwitch)!!.isChecked,
                view.findViewById<CompoundButton>(R.id.vehicleDrivableSwitch)!!.isChecked)
            val tasks = arrayListOf(task("incidentDescriptionLine1", description.incidentDescriptionLine1),
                task("incidentDescriptionLine2", description.incidentDescriptionLine2),
                task("incidentDescriptionLine3", description.incidentDescriptionLine3),
                task("vehicleTowed", description.vehicleTowed), task("vehicleDrivable", description.vehicleDrivable))
            whenTaken(ClaimTimelineViewModel.DESCRIPTION, timeline.submitTask(ClaimTimelineViewModel.DESCRIPTION, tasks)) {
                NavHostFragment.findNavController(this).navigate(R.id.action_fragment_accident_description_v2_to_fragment_timeline_view)
            }
        }
    }
}

/** The milestones, each checked once its task is in, and the claim's submission. */
class TimelineViewFragment : AccidentClaimFragment(R.layout.fragment_timeline_view) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onClick(R.id.driverOfMyVehicleTextview) { NavHostFragment.findNavController(this).navigate(R.id.action_fragment_timeline_view_to_fragment_add_driver_details) }
        onClick(R.id.other_vehicle_driver_textview) { NavHostFragment.findNavController(this).navigate(R.id.action_fragment_timeline_view_to_fragment_list_other_vehicles_involved) }
        onClick(R.id.witnesses_textview) { NavHostFragment.findNavController(this).navigate(R.id.action_fragment_timeline_view_to_fragment_list_witnesses_involved) }
        onClick(R.id.police_case_number_textview) { NavHostFragment.findNavController(this).navigate(R.id.action_fragment_timeline_view_to_fragment_police_case_number) }
        timeline.completed.observe(viewLifecycleOwner) { done ->
            mapOf(R.id.driver_of_my_vehicle_textview to ClaimTimelineViewModel.DRIVER, R.id.otherVehiclesCheck to ClaimTimelineViewModel.OTHER_VEHICLES,
                R.id.witnessCheck to ClaimTimelineViewModel.WITNESSES, R.id.policeCaseCheck to ClaimTimelineViewModel.POLICE_CASE)
                .forEach { (id, name) -> view.findViewById<CompoundButton>(id)!!.isChecked = name in done }
        }
        onClick(R.id.timeline_submit_button) { timeline.fetchClaimNumber() }
        showClaimNumber(timeline.claimNumber, R.id.fragment_timeline_view, R.id.action_fragment_timeline_view_to_fragment_claim_generated_number)
    }
}

/** Shows the claim number once the API gives one, or why it gives none yet. */
fun Fragment.showClaimNumber(claimNumber: androidx.lifecycle.LiveData<out com.evbetix.iotfapp.claims.models.ClaimNumberModel?>, self: Int, action: Int) {
    claimNumber.observe(viewLifecycleOwner) { model ->
        if (model == null || NavHostFragment.findNavController(this).currentDestination?.id != self) return@observe
        if (model.claimNumber != null) {
            NavHostFragment.findNavController(this).navigate(action, bundleOf("claimNumber" to model.claimNumber))
        } else {
            Toast.makeText(context, model.failureReason ?: model.message, Toast.LENGTH_LONG).show()
        }
    }
}

/** The driver of my vehicle. */
class AddDriverDetailsFragment : AccidentClaimFragment(R.layout.fragment_add_driver_details) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.driverIdentificationEdittext)!!.customSelectionActionModeCallback = AddDriverDetailsActionModeCallback()
        onClick(R.id.driverDetailsSaveButton) {
            val driver = DriverOfMyVehicleModel(text(R.id.driverNameEdittext), text(R.id.driverSurnameEdittext),
                text(R.id.driverIdentificationEdittext), text(R.id.driverCellNumberEditText))
            whenTaken(ClaimTimelineViewModel.DRIVER, timeline.submitTask(ClaimTimelineViewModel.DRIVER, driver.taskList())) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }
}

/** The other vehicles' drivers added so far; their list goes to the case as one task. */
class ListOtherVehiclesInvolvedFragment : AccidentClaimFragment(R.layout.fragment_list_other_vehicles_involved) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.otherVehiclesRecyclerView)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = OtherVehiclesAdapter(timeline)
        onClick(R.id.addOtherDriversTextview) {
            timeline.activeClaim.setScale(null)
            NavHostFragment.findNavController(this).navigate(R.id.action_fragment_list_other_vehicles_involved_to_fragment_other_vehicles_involved)
        }
        onClick(R.id.otherVehiclesInvolvedNextButton) {
            whenTaken(ClaimTimelineViewModel.OTHER_VEHICLES, timeline.submitListTask(ClaimTimelineViewModel.OTHER_VEHICLES, timeline.activeClaim.getType())) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }
}

/** One other vehicle's driver: a new one, or the one picked from the list. */
class OtherVehiclesInvolvedFragment : AccidentClaimFragment(R.layout.fragment_other_vehicles_involved) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val drivers = timeline.activeClaim
        val index = drivers.getScale()
        view.findViewById<TextView>(R.id.otherDriverIdentificationEdittext)!!.customSelectionActionModeCallback = OtherDriverDetailsActionModeCallback()
        index?.let { drivers.getVehiclesAdded()[it] }?.let {
            setText(R.id.otherDriverNameEdittext, it.getName())
            setText(R.id.otherDriverSurnameEdittext, it.getSurname())
            setText(R.id.otherDriverIdentificationEdittext, it.getIdentificationNumber())
            setText(R.id.otherDriverCellNumberEditText, it.getCellphone())
            setText(R.id.otherDriverInsurerEditText, it.getInsurer())
        }
        onClick(R.id.otherDriverDetailsSaveButton) {
            index?.let { drivers.removeDriver(it) }
            drivers.addDriver(DriverOfOtherVehicleModel(text(R.id.otherDriverNameEdittext), text(R.id.otherDriverSurnameEdittext),
                text(R.id.otherDriverIdentificationEdittext), text(R.id.otherDriverCellNumberEditText), text(R.id.otherDriverInsurerEditText)))
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}

/** The witnesses added so far; their list goes to the case as one task. */
class ListWitnessesInvolvedFragment : AccidentClaimFragment(R.layout.fragment_list_witnesses_involved) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.witnessesRecyclerView)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = WitnessesInvolvedAdapter(timeline)
        onClick(R.id.addWitnessesTextview) {
            timeline.timelineData.witnessIndex = null
            NavHostFragment.findNavController(this).navigate(R.id.action_fragment_list_witnesses_involved_to_fragment_witnesses_involved)
        }
        onClick(R.id.witnessesInvolvedNextButton) {
            whenTaken(ClaimTimelineViewModel.WITNESSES, timeline.submitListTask(ClaimTimelineViewModel.WITNESSES, timeline.timelineData.buildTaskLists())) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }
}

/** One witness: a new one, or the one picked from the list. */
class WitnessesInvolvedFragment : AccidentClaimFragment(R.layout.fragment_witnesses_involved) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val witnesses = timeline.timelineData
        val index = witnesses.witnessIndex
        index?.let { witnesses.witnesses[it] }?.let {
            setText(R.id.witnessNameEdittext, it.witnessName)
            setText(R.id.witnessSurnameEdittext, it.witnessSurname)
            setText(R.id.witnessCellNumberEditText, it.witnessContactNumber)
        }
        onClick(R.id.witnessDetailsSaveButton) {
            val witness = WitnessesInvolvedModel(text(R.id.witnessNameEdittext), text(R.id.witnessSurnameEdittext), text(R.id.witnessCellNumberEditText))
            if (index != null) witnesses.witnesses[index] = witness else witnesses.addWitness(witness)
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}

/** The police case number and station. */
class PoliceCaseNumberFragment : AccidentClaimFragment(R.layout.fragment_police_case_number) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onClick(R.id.policeCaseSaveButton) {
            val policeCase = PoliceCaseModel(text(R.id.policeCaseNumberEditText), text(R.id.policeStationEditText))
            whenTaken(ClaimTimelineViewModel.POLICE_CASE, timeline.submitTask(ClaimTimelineViewModel.POLICE_CASE, policeCase.taskModels())) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }
}

/** The claim's number and its status; Done ends the claim. */
class ClaimGeneratedNumberFragment : AccidentClaimFragment(R.layout.fragment_claim_generated_number) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val number = requireArguments().getString("claimNumber")!!
        setText(R.id.claimNumber, number)
        timeline.claimStatus.observe(viewLifecycleOwner) { status ->
            status?.data?.takeIf { it.claimNumber == number }?.let { setText(R.id.claimNumberBottomText, it.message) }
        }
        timeline.fetchClaimStatus(number)
        onClick(R.id.claimNumberGeneratedDoneButton) { requireActivity().finish() }
    }
}
