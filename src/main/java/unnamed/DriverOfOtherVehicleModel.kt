/*
 * Holds one other-party driver's details, read from and written to the otherDriver* and
 * otherVehicleInsurerName JSON keys through Gson, and also serves as a container of such drivers.
 * addDriver stores each driver in list and, in step, an OtherVehicleDriver summary in type, so the
 * two lists share indices. removeDriver drops the same index from both lists. getType rebuilds the
 * stored drivers into task lists keyed by the same JSON names.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

import com.evbetix.iotfapp.claims.models.TaskModel
import java.util.ArrayList

data class DriverOfOtherVehicleModel(

    @JsonKey(value = "otherDriverFirstName")
    private val name: String?,

    @JsonKey(value = "otherDriverLastName")
    private val surname: String?,

    @JsonKey(value = "otherDriverIdNumber")
    private val identificationNumber: String?,

    @JsonKey(value = "otherDriverContactNumber")
    private val cellphone: String?,

    @JsonKey(value = "otherVehicleInsurerName")
    private val insurer: String?
) {

    /**
     * The no-argument form sets all five fields to empty strings, not null.
     */
    constructor() : this("", "", "", "", "")


    private var integer: Int? = null
    fun getScale(): Int? {
        return integer
    }

    fun setScale(integer: Int?) {
        this.integer = integer
    }



    /**
     * Runs parallel to list, one summary per added driver; getLabel hands out this list itself.
     */
    private val type: ArrayList<OtherVehicleDriver> = ArrayList<OtherVehicleDriver>()

    fun getName(): String? {
        return name
    }

    fun getSurname(): String? {
        return surname
    }



    fun getCellphone(): String? {
        return cellphone
    }

    // One task list per added driver, built from that driver's fields.
    fun getType(): ArrayList<ArrayList<TaskModel<Any>>> {
        // Example: after two addDriver calls this returns two inner lists of five tasks each; with
        // no drivers added it returns an empty list.
        val arrays = ArrayList<ArrayList<TaskModel<Any>>>()
        for (driver in list) { val l1 = ArrayList<TaskModel<Any>>()
            l1.add(TaskModel<Any>("otherDriverFirstName", "global", "string", driver.name, ""))
            l1.add(TaskModel<Any>("otherDriverLastName", "global", "string", driver.surname, ""))
            l1.add(TaskModel<Any>("otherDriverIdNumber", "global", "string", driver.identificationNumber, ""))
            l1.add(TaskModel<Any>("otherDriverContactNumber", "global", "string", driver.cellphone, ""))
            l1.add(TaskModel<Any>("otherVehicleInsurerName", "global", "string", driver.insurer, ""))
            arrays.add(l1)


        }
        return arrays
    }

    fun getIdentificationNumber(): String? {
        return identificationNumber
    }


    fun getLabel(): ArrayList<OtherVehicleDriver> {
        return type
    }



    fun getInsurer(): String? {
        return insurer
    }


    private val list: ArrayList<DriverOfOtherVehicleModel> = ArrayList<DriverOfOtherVehicleModel>()

    fun getVehiclesAdded(): ArrayList<DriverOfOtherVehicleModel> {
        return list
    }

    /**
     * Both appends must happen together so an index in list still matches the same driver in type.
     */
    fun addDriver(driver: DriverOfOtherVehicleModel) {
        list.add(driver)
        addOtherVehicleDriver(driver)
    }

    private fun addOtherVehicleDriver(driver: DriverOfOtherVehicleModel) {
        // The summary keeps only name, surname and insurer; the ID and contact number are left
        // out.
        val otherVehicleDriver = OtherVehicleDriver(driver.name, driver.surname, driver.insurer)
        type.add(otherVehicleDriver)
    }

    fun removeDriver(index: Int?) {
        // A null index throws here; an out-of-range index fails on this removal, before type is
        // changed.
        list.removeAt(index!!)
        type.removeAt(index)
    }
}
