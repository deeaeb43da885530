/*
 * Holds a driver's details parsed from JSON and converts them into task entries keyed by the same
 * JSON field names.
 */
package unnamed

import com.evbetix.iotfapp.claims.models.TaskModel
import com.google.gson.annotations.SerializedName

data class DriverOfMyVehicleModel(@SerializedName("driverFirstName")  val name:String?,
                                  @SerializedName("driverLastName") val surname:String?,
                                  @SerializedName("driverIdNumber") val identificationNumber:String?,
                                  @SerializedName("driverTelephoneNumber") val cellphone:String?){

      /**
       * Returns a new list of exactly four entries in field order; null fields are passed in as
       * they are, not skipped.
       */
      fun taskList() : ArrayList<TaskModel<Any>>{
          val list = ArrayList<TaskModel<Any>>()

          list.add(TaskModel("driverFirstName", "global","string", name, ""))
          list.add(TaskModel("driverLastName", "global","string", surname, ""))
          list.add(TaskModel("driverIdNumber", "global","string", identificationNumber, ""))
          list.add(TaskModel("driverTelephoneNumber", "global","string", cellphone, ""))

          return list
      }

    }
