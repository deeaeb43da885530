package com.evbetix.iotfapp.claims.windscreen_claims

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetix.iotfapp.MyApplication
import com.evbetix.iotfapp.claims.models.ClaimNumberModel
import com.evbetix.iotfapp.claims.models.DocHandlerCaseAndDocumentModel
import com.evbetix.iotfapp.claims.models.DocHandlerDocumentIdResultModel
import com.evbetix.iotfapp.claims.models.DocHandlerFormDataFilesModel
import com.evbetix.iotfapp.claims.models.DocHandlerFormDataModel
import com.evbetix.iotfapp.claims.models.DocHandlerRequiredDocumentDetailsDataModel
import com.evbetix.iotfapp.claims.models.DocHandlerSaveDocumentDetailsModel
import com.evbetix.iotfapp.claims.models.InstanceIdModel
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel
import com.evbetix.iotfapp.injection.ServicesComponent
import com.evbetix.iotfapp.injection.ViewModelRouter
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import kotlinx.coroutines.launch
import unnamed.DocumentUploadRequest
import unnamed.DocumentUploadResponse
import unnamed.ResponseInterceptorTaskIdModel
import java.io.File

/**
 * The windscreen claim: its description and damage assessment go to the claim's case as tasks,
 * its damage photos to the document service (one required document each), then the claim number.
 */
class WindscreenAccidentClaimsViewModel : ViewModel(), ViewModelRouter.Builder {

    @JvmField var documentItems: ServicesComponent? = null
    lateinit var builder: WindscreenClaimsApi

    var caseId: String? = null
    var causeCode: String? = null
    var itemNumber: String? = null
    var policyNumber: String? = null

    var listOfPhotos: ArrayList<Uri>? = ArrayList()
    var imageUris: ArrayList<Uri>? = ArrayList()
    var isConsentGiven = false
    /** The size in MB of the photos taken. */
    var damageValue = 0.0
    val completed = MutableLiveData<Set<String>>(emptySet())
    val documents = MutableLiveData<DocHandlerRequiredDocumentDetailsDataModel>()
    /** Each photo with the required document it fills. */
    val savedDocuments = ArrayList<DocHandlerSaveDocumentDetailsModel>()
    val photosChanged = MutableLiveData<Int>()
    /** Required documents with an upload under way. */
    private val uploading = HashSet<Any?>()
    val claimNumber = MutableLiveData<ClaimNumberModel>()

    override fun configure(router: ViewModelRouter) {
        router.openWindscreenClaims(this)
    }

    fun submitTask(request: SubmitTaskRequestModel): LiveData<ResponseInterceptorTaskIdModel> {
        val result = MutableLiveData<ResponseInterceptorTaskIdModel>()
        viewModelScope.launch { builder.submitTask(result, request) }
        return result
    }

    fun taken(taskName: String?, result: ResponseInterceptorTaskIdModel?): Boolean {
        if (result?.data?.taskId == null) return false
        completed.value = completed.value!! + taskName!!
        return true
    }

    /** Opens the document service's case for the claim, with a required document per photo. */
    fun requireDocuments() {
        if (documents.value != null) return
        val model = DocHandlerCaseAndDocumentModel(causeCode, "glass", MAX_PHOTOS, caseId, itemNumber, null, null,
            policyNumber, null, MyApplication.deviceId)
        viewModelScope.launch { builder.getRequiredDocuments(documents, model) }
    }

    /** Uploads a photo into the first required document that holds none; false when all are full. */
    fun addPhoto(uri: Uri, file: File): Boolean {
        val docs = documents.value ?: return false
        val free = docs.requiredDocumentDetailsList.firstOrNull { slot -> savedDocuments.none { it.requiredDocuments == slot } && slot !in uploading }
            ?: return false
        uploading.add(free)
        val request = DocumentUploadRequest(arrayListOf(DocHandlerFormDataModel("caseId", docs.caseId),
            DocHandlerFormDataModel("documentId", free.documentId)), arrayListOf(DocHandlerFormDataFilesModel("file", file)))
        val result = MutableLiveData<DocumentUploadResponse>()
        result.observeForever { response ->
            uploading.remove(free)
            if (response?.files?.firstOrNull()?.error == null && response?.files != null) {
                savedDocuments.add(DocHandlerSaveDocumentDetailsModel(docs.caseId, free, uri))
                listOfPhotos!!.add(uri)
                damageValue += file.length() / 1024.0 / 1024.0
                photosChanged.value = listOfPhotos!!.size
            }
        }
        viewModelScope.launch { builder.uploadDocument(result, request) }
        return true
    }

    /** Deletes the photo's document from the document service, then drops the photo. */
    fun removePhoto(name: String) {
        val saved = savedDocuments.firstOrNull { it.image.toString() == name } ?: return
        val result = MutableLiveData<ResponseInterceptor<DocHandlerDocumentIdResultModel>>()
        result.observeForever { response ->
            if (response?.data?.result == true) {
                savedDocuments.remove(saved)
                listOfPhotos!!.remove(saved.image)
                photosChanged.value = listOfPhotos!!.size
            }
        }
        viewModelScope.launch { builder.getDocumentId(result, saved.requiredDocuments.documentId) }
    }

    fun fetchClaimNumber() {
        viewModelScope.launch { builder.linkInstanceToClaim(claimNumber, InstanceIdModel(caseId)) }
    }

    companion object {
        const val MAX_PHOTOS = 5
        const val DESCRIPTION = "incident_description_glass"
        const val ASSESSMENT = "glass_damage_assessment"
    }
}
