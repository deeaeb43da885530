package com.evbetix.iotfapp.claims.windscreen_claims

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.ClaimFileCallback
import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2
import com.evbetix.iotfapp.claims.accident_damage_claims.showClaimNumber
import com.evbetix.iotfapp.claims.models.WindscreenAssessmentModel
import com.evbetix.iotfapp.claims.models.WindscreenDescriptionModel
import unnamed.ResponseInterceptorTaskIdModel
import unnamed.WindscreenDamagePhotoAdapter
import java.io.File

/** A screen of the windscreen claim, with the claim's view model. */
abstract class WindscreenClaimFragment(private val layout: Int) : Fragment() {
    protected val incident: IncidentDetailViewModelV2 by activityViewModels()
    protected val viewModel: WindscreenAccidentClaimsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    protected fun onClick(id: Int, action: () -> Unit) = requireView().findViewById<View>(id)!!.setOnClickListener { action() }

    protected fun whenTaken(taskName: String?, result: LiveData<ResponseInterceptorTaskIdModel>, then: () -> Unit) {
        result.observe(viewLifecycleOwner) {
            if (viewModel.taken(taskName, it)) then() else Toast.makeText(context, it?.message ?: "Not sent, try again", Toast.LENGTH_LONG).show()
        }
    }
}

/** When the windscreen broke, how, and whether in a smash and grab. */
class WindscreenAccidentDescriptionFragment : WindscreenClaimFragment(R.layout.fragment_windscreen_accident_description) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.caseId = incident.caseId()
        viewModel.causeCode = incident.causeCode
        viewModel.itemNumber = incident.itemNumber
        viewModel.policyNumber = incident.policyNumber
        onClick(R.id.glass_accident_description_next_button) {
            val request = WindscreenDescriptionModel(viewModel.caseId,
                view.findViewById<TextView>(R.id.WindscreenAccidentDetailDateEditText)!!.text.toString(),
                view.findViewById<TextView>(R.id.WindscreenAccidentDescriptionHowItHappenedTextInputEditText)!!.text.toString(),
                view.findViewById<CompoundButton>(R.id.windscreen_tint_switch)!!.isChecked).windscreenDescriptionTaskData()
            whenTaken(request.taskName, viewModel.submitTask(request)) {
                NavHostFragment.findNavController(this).navigate(R.id.action_fragment_windscreen_accident_description_to_fragment_windscreen_glass_damage_timeline_view)
            }
        }
    }
}

/** The damage assessment and the photos, each checked once done, and the claim's submission. */
class WindscreenGlassDamageTimelineFragment : WindscreenClaimFragment(R.layout.fragment_windscreen_glass_damage_timeline_view) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onClick(R.id.glass_damage_assessment_textview) {
            NavHostFragment.findNavController(this).navigate(R.id.action_fragment_windscreen_glass_damage_timeline_view_to_fragment_windscreen_glass_damage_assessment_sketch)
        }
        onClick(R.id.glass_damage_photo_textview) {
            NavHostFragment.findNavController(this).navigate(R.id.action_fragment_windscreen_glass_damage_timeline_view_to_fragment_windscreen_glass_damage_photos)
        }
        viewModel.completed.observe(viewLifecycleOwner) { done ->
            view.findViewById<CompoundButton>(R.id.glass_damage_assessment_textview)!!.isChecked = WindscreenAccidentClaimsViewModel.ASSESSMENT in done
        }
        viewModel.photosChanged.observe(viewLifecycleOwner) { count ->
            view.findViewById<CompoundButton>(R.id.glass_damage_photo_textview)!!.isChecked = count > 0
        }
        onClick(R.id.glass_damage_save_button) { viewModel.fetchClaimNumber() }
        showClaimNumber(viewModel.claimNumber, R.id.fragment_windscreen_glass_damage_timeline_view,
            R.id.action_fragment_windscreen_glass_damage_timeline_view_to_fragment_claim_generated_number)
    }
}

/** The sketch of the car: the panels tapped are the damaged ones. */
class WindscreenGlassDamageAssessmentSketchFragment : WindscreenClaimFragment(R.layout.fragment_windscreen_glass_damage_assessment_sketch) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val panels = mapOf(R.id.sketch_top to "front", R.id.sketch_bottom to "rear", R.id.sketch_start to "left", R.id.sketch_end to "right")
        onClick(R.id.damage_assessment_sketch_next_button) {
            val damaged = ArrayList(panels.filterKeys { view.findViewById<CompoundButton>(it)!!.isChecked }.values)
            val request = WindscreenAssessmentModel(viewModel.caseId, damaged).windscreenAssessmentTaskData()
            whenTaken(request.taskName, viewModel.submitTask(request)) { NavHostFragment.findNavController(this).popBackStack() }
        }
    }
}

/**
 * The damage photos, from the camera or the gallery; each goes to the document service, and a
 * photo removed from the list is deleted there.
 */
class WindscreenGlassDamagePhotosFragment : WindscreenClaimFragment(R.layout.fragment_windscreen_glass_damage_photos), ClaimFileCallback {

    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { add(it, copy(it)) } }

    private val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            val file = File.createTempFile("windscreen", ".jpg", requireContext().cacheDir)
            file.outputStream().use { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) }
            add(Uri.fromFile(file), file)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.requireDocuments()
        val list = view.findViewById<RecyclerView>(R.id.glass_damage_photo_recyclerview)!!
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = WindscreenDamagePhotoAdapter(this, viewModel)
        viewModel.photosChanged.observe(viewLifecycleOwner) { count ->
            list.adapter!!.notifyDataSetChanged()
            view.findViewById<TextView>(R.id.glass_damage_photo_limit_textview)!!.text =
                getString(R.string.glass_damage_photo_limit, count, WindscreenAccidentClaimsViewModel.MAX_PHOTOS)
        }
        // Photos are taken once the document service has the documents they go in.
        viewModel.documents.observe(viewLifecycleOwner) { documents ->
            listOf(R.id.windscreen_glass_damage_photo_camera_textview, R.id.windscreen_glass_damage_photo_upload_textview)
                .forEach { view.findViewById<View>(it)!!.isEnabled = documents != null }
        }
        onClick(R.id.windscreen_glass_damage_photo_camera_textview) { camera.launch(null) }
        onClick(R.id.windscreen_glass_damage_photo_upload_textview) { gallery.launch("image/*") }
        onClick(R.id.glass_damage_photos_next_button) { NavHostFragment.findNavController(this).popBackStack() }
    }

    private fun copy(uri: Uri): File {
        val file = File.createTempFile("windscreen", ".jpg", requireContext().cacheDir)
        requireContext().contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    private fun add(uri: Uri, file: File) {
        if (!viewModel.addPhoto(uri, file)) {
            Toast.makeText(context, getString(R.string.glass_damage_photo_full, WindscreenAccidentClaimsViewModel.MAX_PHOTOS), Toast.LENGTH_LONG).show()
        }
    }

    override fun getFileSize(uri: Uri): Long =
        if (uri.scheme == "file") File(uri.path!!).length()
        else requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else 0L } ?: 0L

    override fun handleFileName(name: String) {
        viewModel.removePhoto(name)
    }
}
