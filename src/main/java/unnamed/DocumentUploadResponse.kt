package unnamed

import com.evbetix.iotfapp.claims.models.DocHandlerFormDataResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The document service's answer to an upload: one entry per file it took.
 */
data class DocumentUploadResponse(
    @SerializedName("files")
    val files: ArrayList<DocHandlerFormDataResponseModel>?
)
