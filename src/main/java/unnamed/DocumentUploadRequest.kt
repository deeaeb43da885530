package unnamed

import com.evbetix.iotfapp.claims.models.DocHandlerFormDataFilesModel
import com.evbetix.iotfapp.claims.models.DocHandlerFormDataModel

/**
 * A document for the document service, sent as multipart form data: its fields (the case and
 * the document it fills) and its files.
 */
data class DocumentUploadRequest(
    val fields: ArrayList<DocHandlerFormDataModel>,
    val files: ArrayList<DocHandlerFormDataFilesModel>
)
