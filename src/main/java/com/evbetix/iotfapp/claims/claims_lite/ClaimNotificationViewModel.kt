/*
 * Holds the state and field definitions for a claim notification screen, and submits the finished
 * notification. A host passes in the policy, insured item, source, cause code, cell number and
 * address through setters that store them in fields, and getters such as getClaimType and
 * getDatePickerData read them back. getDatePickerData needs both loadInsureType and initPolicy to
 * have run, or it returns null. notificationForms builds six field definitions with
 * NotificationFormBuilder, and postNotificationFormData sends the request on a background
 * coroutine and returns a LiveData for the result.
 */
package com.evbetix.iotfapp.claims.claims_lite

import android.text.InputType
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.claims.dashboard.ClaimsNotificationService
import com.evbetix.iotfapp.claims.dashboard.ClaimsRepository
import com.evbetix.iotfapp.injection.ViewModelRouter
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.evbetix.iotfapp.model.services.request.ClaimsNotificationRQModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClaimNotificationViewModel : ViewModel(), ViewModelRouter.Builder {
    /**
     * The service is created here rather than passed in, so each instance of this ViewModel gets
     * its own ClaimsRepository.
     */
    val claimsNotificationService : ClaimsNotificationService = ClaimsRepository()
    var emptyText : String? = null
    /**
     * Taken once at construction from the current clock, so it keeps the creation day even if the
     * screen stays open past midnight; nextFieldName works the same way.
     */
    var defaultText : String? = formatLongDate()
    var placeholderText : String? = null
    var nextFieldName : String? = formatToday()
    /**
     * The first element is the item number that getDatePickerData looks up among the policy's
     * items; it is null until loadInsureType runs.
     */
    var insureTypeInfo : Pair<String, InsureType>? = null

    override fun configure(router: ViewModelRouter) {
        router.openClaimNotifications( this )
    }

    fun handlePolicyDetails( policyDetailsRS: PolicyDetailsRsModel? ){
    }
    
    fun notificationForms() : LinkedList<NotificationFormData>{
        val list = LinkedList<NotificationFormData>()
        list.add(
            NotificationFormBuilder()
                .fieldId(100)
                .label("Phone number")
                .hint("080 000 8888")
                .value("Please ensure your contact " +
                        "number is correct.")
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                .maxLength(10)
                .build()
        )
        list.add(
            NotificationFormBuilder()
                .fieldId(200)
                .label("Alternate Phone number")
                .hint("080 000 8888")
                .maxLength(10)
                .value("Please ensure your contact number is correct.")
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                .build()
        )

        // Neither inputType nor maxLength is set here, so this field gets inputType 0 and the
        // builder's default maxLength of 25; field 500 gets the same.
        list.add(
            NotificationFormBuilder()
                .fieldId(300)
                .label("Incident date")
                .value("Future dated claims are not allowed")
                .build()
        )

        list.add(
            NotificationFormBuilder()
                .fieldId(400)
                .label("Address of incident")
                .maxLength(50)
                .value("An address is required")
                .hint("01 street, Suburb, City, Postal Code")
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                        InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
                .build()
        )

        list.add(
            NotificationFormBuilder()
                .fieldId(500)
                .label("Incident Type")
                .hint("Select one")
                .value("Please select an incident type")
                .build()
        )

        list.add(
            NotificationFormBuilder()
                .fieldId(600)
                .label("Incident description")
                .value("A description is required")
                .hint("Describe the incident")
                .maxLength(200)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .build()
        )
        return list
    }

    fun formatToday(): String {
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by dashes,
        // formatted with the default locale.
        return SimpleDateFormat("yyyy-MM-dd",  Locale.getDefault()).format(Date())
    }

    open class NotificationFormData(
        val fieldId : Int,
        val label : String?,
        val hint: String?,
        val value: String?,
        val inputType: Int,
        maxLengthValue: Int
    ) {
        /**
         * init replaces this 25 with maxLengthValue, so a constructed object reports the length
         * passed in.
         */
        open var maxLength : Int = 25

        init {
            maxLength = maxLengthValue
        }
    }

    /**
     * Each setter stores one value and returns the same builder, so calls can chain in any order.
     * Unset fields fall back to fieldId 0, null texts, inputType 0 and maxLength 25.
     */
    class NotificationFormBuilder{
        private var fieldId = 0
        private var label : String? = null
        private var hint : String? = null
        private var value : String? = null
        private var inputType = 0
        private var maxLength = 25

        fun label( labelValue : String?) : NotificationFormBuilder{
            this.label = labelValue
            return this
        }

        fun hint( hintValue : String?) : NotificationFormBuilder{
            this.hint = hintValue
            return this
        }

        fun value( valueContent : String?) : NotificationFormBuilder{
            this.value = valueContent
            return this
        }

        fun inputType( inputTypeValue: Int) : NotificationFormBuilder {
            this.inputType = inputTypeValue
            return this
        }

        fun maxLength( maxLengthvalue : Int) : NotificationFormBuilder {
            this.maxLength = maxLengthvalue
            return this
        }

        fun fieldId( fieldIdValue : Int) : NotificationFormBuilder {
            this.fieldId = fieldIdValue
            return this
        }

        fun build() : NotificationFormData {
            return NotificationFormData(
                    fieldId = fieldId,
                    label = label,
                    hint = hint,
                    value = value,
                    inputType = inputType,
                    maxLengthValue = maxLength
            )
        }
    }

    fun formatLongDate() : String  {
        // The month is written out as a word in the default locale's language, so this text
        // depends on device settings.
        return SimpleDateFormat("dd MMMM yyy",  Locale.getDefault()).format(Date())
    }

    fun postNotificationFormData(
        claimsNotificationForm: ClaimsNotificationRQModel?
    ) : LiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        // The work runs on the IO dispatcher inside viewModelScope, so it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            claimsNotificationService.submitNotification(success, claimsNotificationForm)
        }
        // This returns at once, before the submission runs, so the caller has to observe the same
        // object that was passed to submitNotification.
        return success
    }

    // The form's state, handed over by the claim notification form before it shows.
    private var policy: PolicyDetailsRsModel? = null
    private var source: String? = null
    private var claimType: String? = null

    fun loadInsureType(info: Pair<String, InsureType>?) {
        insureTypeInfo = info
    }

    fun initPolicy(policyDetails: PolicyDetailsRsModel?) {
        policy = policyDetails
        handlePolicyDetails(policyDetails)
    }

    fun setSource(value: String?) {
        source = value
    }

    /** The cause code of the incident the claim is for. */
    fun bindArgument(causeCode: String?) {
        claimType = causeCode
    }

    fun setCellNumber(number: String?) {
        // The cell number is kept in emptyText, and setAddress keeps the address in
        // placeholderText.
        emptyText = number
    }

    fun setAddress(address: String?) {
        placeholderText = address
    }

    fun getClaimType() = claimType

    fun getClaimDetails() = insureTypeInfo

    /** The earliest incident date allowed: the date the claimed item's cover began, if known. */
    fun getDatePickerData(): String? {
        // Returns null when no insured item is loaded. A null policy turns every list into an
        // empty one, so the result is null then too.
        val itemNumber = insureTypeInfo?.first ?: return null
        // Items are searched building first, then content, then all-risk, and the first match
        // wins. For example, an item number found in both contentList and allRiskList returns the
        // content entry's date.
        val items = (policy?.buildingList.orEmpty() + policy?.contentList.orEmpty())
            .map { it.itemNumber to it.geteffDateFrom() } +
                policy?.allRiskList.orEmpty().map { it.itemNumber to it.geteffDateFrom() }
        return items.firstOrNull { it.first == itemNumber }?.second
    }
}
