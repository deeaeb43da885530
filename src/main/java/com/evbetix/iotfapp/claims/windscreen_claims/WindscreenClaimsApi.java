/*
 * Declares the windscreen-claim calls: finding a document id, listing required documents, linking
 * an instance to a claim, submitting a task and uploading a document. Each method takes a
 * MutableLiveData that receives its result and one input value. It returns Object, which is either
 * the suspension marker or the finished Unit.
 */
package com.evbetix.iotfapp.claims.windscreen_claims;

import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.claims.models.ClaimNumberModel;
import com.evbetix.iotfapp.claims.models.DocHandlerCaseAndDocumentModel;
import com.evbetix.iotfapp.claims.models.DocHandlerDocumentIdResultModel;
import com.evbetix.iotfapp.claims.models.DocHandlerRequiredDocumentDetailsDataModel;
import com.evbetix.iotfapp.claims.models.InstanceIdModel;
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel;
import com.evbetix.iotfapp.model.claims.ResponseInterceptor;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import unnamed.DocumentUploadResponse;
import unnamed.DocumentUploadRequest;
import unnamed.ResponseInterceptorTaskIdModel;

// Kotlin suspend functions seen from Java: the last parameter of each is the continuation.
public interface WindscreenClaimsApi {
    /**
     * Takes a String argument and posts the document-id result, wrapped in a ResponseInterceptor,
     * to the LiveData.
     */
    Object getDocumentId(MutableLiveData<ResponseInterceptor<DocHandlerDocumentIdResultModel>> responseInterceptor, String str, Continuation<? super Unit> all);

    /**
     * Takes a case-and-document model and posts the required-document details.
     */
    Object getRequiredDocuments(MutableLiveData<DocHandlerRequiredDocumentDetailsDataModel> responseInterceptor, DocHandlerCaseAndDocumentModel docHandlerCaseAndDocumentModel, Continuation<? super Unit> all);

    /**
     * Takes an instance id and posts a ClaimNumberModel result.
     */
    Object linkInstanceToClaim(MutableLiveData<ClaimNumberModel> responseInterceptor, InstanceIdModel instanceIdModel, Continuation<? super Unit> all);

    /**
     * Posts the task-id response for the submitted task request.
     */
    Object submitTask(MutableLiveData<ResponseInterceptorTaskIdModel> responseInterceptor, SubmitTaskRequestModel submitTaskRequestModel, Continuation<? super Unit> all);

    /**
     * Posts the upload response for the given upload request.
     */
    Object uploadDocument(MutableLiveData<DocumentUploadResponse> responseInterceptor, DocumentUploadRequest documentUploadRequest, Continuation<? super Unit> all);
}
