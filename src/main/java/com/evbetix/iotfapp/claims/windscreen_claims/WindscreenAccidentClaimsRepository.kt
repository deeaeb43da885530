package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.models.ClaimNumberModel
import com.evbetix.iotfapp.claims.models.DocHandlerCaseAndDocumentModel
import com.evbetix.iotfapp.claims.models.DocHandlerDocumentIdModel
import com.evbetix.iotfapp.claims.models.DocHandlerDocumentIdResultModel
import com.evbetix.iotfapp.claims.models.DocHandlerRequiredDocumentDetailsDataModel
import com.evbetix.iotfapp.claims.models.InstanceIdModel
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel
import com.evbetix.iotfapp.injection.DaggerServicesComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import com.evbetix.iotfapp.services.ApiServicesI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.DocumentUploadRequest
import unnamed.DocumentUploadResponse
import unnamed.ResponseInterceptorTaskIdModel

/**
 * The windscreen claim's calls: the claim's tasks and number through the workflow, the damage
 * photos through the document service. Each result, or null, reaches the caller through the
 * given MutableLiveData, on the main thread.
 */
class WindscreenAccidentClaimsRepository : WindscreenClaimsApi {

    private val servicesModule = ServicesModule()
    private val apiServices: ApiServicesI =
        DaggerServicesComponent.builder().servicesModule(servicesModule).build().apiServices()

    override suspend fun getDocumentId(emitData: MutableLiveData<ResponseInterceptor<DocHandlerDocumentIdResultModel>>, documentId: String) {
        val call = apiServices.deleteDocumentById(DocHandlerDocumentIdModel(documentId))
        send(call, DeleteDocumentByIdResultCallable<Any>(call), emitData) { it }
    }

    override suspend fun getRequiredDocuments(emitData: MutableLiveData<DocHandlerRequiredDocumentDetailsDataModel>, model: DocHandlerCaseAndDocumentModel) {
        val call = apiServices.createCaseAndDocuments(model)
        send(call, CreateCaseAndDocumentsResultCallable<Any>(call), emitData) { it.results() }
    }

    override suspend fun linkInstanceToClaim(emitData: MutableLiveData<ClaimNumberModel>, model: InstanceIdModel) {
        val call = apiServices.getClaimNumber(model)
        send(call, GetClaimNumberResultCallable<Any>(call), emitData) { it.results() }
    }

    override suspend fun submitTask(emitData: MutableLiveData<ResponseInterceptorTaskIdModel>, model: SubmitTaskRequestModel) {
        val call = apiServices.submitTask(model)
        send(call, SubmitTaskResultCallable<Any>(call), emitData) { it }
    }

    // The form's fields and files go as the parts of one multipart request; a file is not sent
    // again on a retry, so no request provider is set.
    override suspend fun uploadDocument(emitData: MutableLiveData<DocumentUploadResponse>, model: DocumentUploadRequest) {
        val parts = model.fields.map { MultipartBody.Part.createFormData(it.key, it.value) } +
            model.files.map { MultipartBody.Part.createFormData(it.key!!, it.src!!.name, RequestBody.create(MediaType.parse("image/jpeg"), it.src!!)) }
        send(apiServices.uploadDocument(parts), null, emitData) { it }
    }

    private suspend fun <B, T> send(call: Call<B>, retry: unnamed.ResultCallable<*>?, emitData: MutableLiveData<T>, result: (B) -> T?) {
        withContext(Dispatchers.IO) {
            servicesModule.resultCallable = retry
            call.enqueue(object : Callback<B> {
                override fun onResponse(call: Call<B>, response: Response<B>) {
                    emitData.value = response.body()?.let(result)
                }

                override fun onFailure(call: Call<B>, t: Throwable) {
                    emitData.value = null
                }
            })
        }
    }
}
