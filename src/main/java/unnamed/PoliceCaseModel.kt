/*
 * Holds a police case number and station read from the JSON keys "policeCaseNumber" and
 * "policeStation", and turns them into two TaskModel entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

import com.evbetix.iotfapp.claims.models.TaskModel

data class PoliceCaseModel(
        @field:JsonName("policeCaseNumber")
        val policeCaseNumber: String?,
        @field:JsonName("policeStation")
        val policeStation: String?){
   /**
    * Builds a fresh list on each call. The station is keyed "policeStationName", not its JSON key,
    * and null fields are passed on unchanged.
    */
   fun taskModels():ArrayList<TaskModel<Any>>{
        val list:ArrayList<TaskModel<Any>> = ArrayList()
        list.add(TaskModel("policeCaseNumber","global","string",policeCaseNumber,""))
        list.add(TaskModel("policeStationName","global","string",policeStation,""))
        return list
    }

    override fun toString(): String {
        // Replaces the data class's generated text with a hand-built string.
        return "PoliceCaseModel(policCaseNumber=" + policeCaseNumber + ", policeStation=" + policeStation + ")"
    }
}
