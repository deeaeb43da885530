package unnamed

import com.google.gson.annotations.SerializedName as SerializedKey

import com.evbetix.iotfapp.claims.models.TaskModel

/**
 * One witness's name, surname and contact number; an instance can also act as a container whose
 * witnesses list gathers other instances.
 */
data class WitnessesInvolvedModel(

    @field:SerializedKey("witnessName")
    val witnessName: String?,
    @field:SerializedKey("witnessSurname")
    val witnessSurname: String?,
    @field:SerializedKey("witnessContactNumber")
    val witnessContactNumber: String?
) {

    /**
     * Kept out of the primary constructor, so equals, hashCode and copy ignore it.
     */
    var witnesses = ArrayList<WitnessesInvolvedModel>()
        private set
    var witnessIndex: Int? = null
    /**
     * Gives a container with empty-string fields.
     */
    constructor() : this("","","")

    fun addWitness(witness: WitnessesInvolvedModel){
        witnesses.add(witness)
    }
    fun removeWitness(index: Int?){
        // A null index throws NullPointerException.
        witnesses.removeAt(index!!)
    }

    /**
     * Yields one three-entry list per witness, in list order; two witnesses give two lists of
     * three.
     */
    fun buildTaskLists(): ArrayList<ArrayList<TaskModel<Any>>> {
        var taskmodels = ArrayList<ArrayList<TaskModel<Any>>>()
        witnesses.forEach {witness ->
            var taskModelsObjects = ArrayList<TaskModel<Any>>()
            taskModelsObjects.add(TaskModel("witnessFirstName","global","string",witness.witnessName,""))
            taskModelsObjects.add(TaskModel("witnessLastName","global","string",witness.witnessSurname,""))
            taskModelsObjects.add(TaskModel("witnessContactNumber","global","string",witness.witnessContactNumber,""))
            taskmodels.add(taskModelsObjects)

        }
        return taskmodels
    }

}
