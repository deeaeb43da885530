/*
 * Shows a claim-notification form inside this fragment's dialog. It builds one input row per entry
 * from ClaimNotificationViewModel and, when every field passes its checks, opens a
 * ClaimConfirmationFragment with the collected values. newInstance stores its arguments in
 * companion fields rather than in an arguments bundle; onActivityCreated checks them and
 * setupDialog hands them to the shared view model before building the rows. Each row's fieldId
 * selects its behaviour: 100 and 200 have length rules, 300 opens a date picker, 400 and 500 get
 * prefilled text, and 600 shows a character counter. Text watchers move a progress bar and restyle
 * the submit button, and a submit click either confirms or marks the first invalid field.
 */
package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.content.res.ColorStateList
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel

import java.util.ArrayList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.evbetix.iotfapp.R
import java.util.HashMap
import unnamed.FieldValidator

class ClaimNotificationFragment : BaseClaimFragment() {
    /**
     * Companion fields are shared by every instance and last only as long as the process, so a
     * later newInstance call overwrites what an earlier fragment will read.
     */
    companion object {
        private var statusTag: String? = null
        private var amountText: String? = null
        private var insureTypePair: Pair<String, InsureType>? = null
        private var policyDetails: PolicyDetailsRsModel? = null
        private var argumentKey: String? = null
        private lateinit var storedText : String

        /**
         * Set only through setPolicyDetails; because it is lateinit, reading it before that call
         * throws.
         */
        private lateinit var policyData : PolicyDetailsRsModel

        fun setPolicyDetails(data : PolicyDetailsRsModel){
            policyData = data
        }


        fun logMessage(message : String){
        }

        /**
         * Stores each argument in the companion and returns a fragment with no arguments bundle,
         * so the values are read later, in onActivityCreated and setupDialog, not at construction.
         */
        fun newInstance(insureInfo : Pair<String,InsureType>,
                        data  : PolicyDetailsRsModel,
                        draftText: String,
                        amountText : String,
                        logged : String,
                        fieldValue: String,
        ): ClaimNotificationFragment {
            setPolicyDetails(data)
            setInsureTypeInfo(insureInfo)
            setDraftText(draftText)
            setAmountText(amountText)
            logMessage(logged)
            setCurrentFieldValue(fieldValue)
            return ClaimNotificationFragment()
        }
        private var insureTypeInfo: Pair<String, InsureType>? = null

        fun setInsureTypeInfo(info: Pair<String, InsureType>?) {
            insureTypeInfo = info
        }

        /**
         * Exposes the private isReady check of the given instance to callers outside the class.
         */
        fun isFragmentValid( fragment: ClaimNotificationFragment): Boolean {
            return fragment.isReady()
        }
        private var currentFieldValue: String? = null
        private var lockedFieldText: String? = null

        fun setCurrentFieldValue(value: String?) {
            currentFieldValue = value
        }

        /**
         * Lets outside code attach the date picker to a given field of that fragment.
         */
        fun bindDatePicker(fragment: ClaimNotificationFragment, editText: EditText) {
            fragment.setupDatePicker(editText)
        }

        fun setDraftText(value: String?) {
            draftText = value
        }

        // What setDraftText and setAmountText hand over: the incident type shown in its locked
        // field, and the amount claimed.
        private var draftText: String? = null

        fun setAmountText(value: String?) {
            amountText = value
        }
    }



    /**
     * Scoped to the activity, so fragments of the same activity that use activityViewModels share
     * this instance.
     */
    private val viewModel: ClaimNotificationViewModel by activityViewModels()


    /**
     * Inputs that isReady requires to be non-empty; bindViews leaves out rows of type 200.
     */
    private val editTexts = ArrayList<EditText>()
    private val views = ArrayList<View>()
    /**
     * Progress units one filled field adds; a 500 row adds twice this, and setupDialog sizes the
     * bar's max to match.
     */
    private val maxItems = 100
    private lateinit var progressBar: ProgressBar
    private var dialog: Dialog? = null
    private lateinit var submitButton: Button
    /**
     * Overwritten by every bindViews call, so it holds the tint of the last bound row.
     */
    private var backgroundTintList: ColorStateList? = null

    /**
     * Date string sent under key 3000 by collectFieldValues; a 300 row's setup seeds it and
     * onDateChanged replaces it.
     */
    private var pendingFieldName: String? = null

    private var source: String? = null

    private val addedViews = ArrayList<View>()

    private var selectedValue: String? = null

    /**
     * One inflated row per form entry, in form order, each tagged with its NotificationFormData;
     * validation and collection walk this list.
     */
    private val fieldViews: ArrayList<View> = ArrayList()

    /**
     * Handles a click in the fragment. When the form is ready, shows the claim confirmation
     * dialog, which is dismissed once the confirmation result is posted; otherwise falls back
     * to the not-ready handling.
     *
     * @param view The View that was clicked.
     */
    private fun handleViewClick(view: View) {
        // Readiness is checked again at click time because the click listener is attached whatever
        // style the button currently shows.
        if (isReady()) {
            // The confirmation fragment posts to proceed, and any posted value, true or false,
            // dismisses this fragment's dialog.
            val proceed = MutableLiveData<Boolean>()
            proceed.observe(alarmCount, { _ ->
                dialog!!.dismiss()
            })
            createAlertDialog(alarmCount, ClaimConfirmationFragment.newInstance(
                viewModel.getClaimType(), collectFieldValues(), proceed, viewModel.getClaimDetails(),
                policyData))
        } else {
            // When the form is not ready, the first field that breaks its rule is highlighted
            // instead.
            validateInputs()
        }
    }

    private fun setupDatePicker(eText: EditText)  {
        // The two callbacks write to different places: one puts a readable date into the field,
        // the other keeps a zero-padded year-month-day string for collectFieldValues.
        val startDateDialog = DatePickerFragment(viewModel.getDatePickerData(), object : DateChangeListener {
            override fun onDateChangedWithMonthName(year: Int, month: String, day: Int) {
                val txtDate = year.toString() + " " + month + " " + day
                eText.setText(txtDate)
                eText.clearFocus()
            }

            override fun onDateChanged(year: Int, month: Int, day: Int) {
                var strMonth = month.toString()
                var strDay = day.toString()

                // Pads single digits so month 3 becomes "03" while day 12 stays "12", giving a
                // fixed-width string.
                if (strMonth.length == 1) {
                    strMonth = "0$strMonth"
                }

                if (strDay.length == 1) {
                    strDay = "0$strDay"
                }

                pendingFieldName = year.toString() + "-" + strMonth + "-" + strDay
            }
        })
        // Uses the child manager, so the picker is attached to this fragment rather than to the
        // activity.
        startDateDialog.show(childFragmentManager, startDateDialog.javaClass.name)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null cast requires this fragment to be showing as a dialog; setupDialog finds
        // every view through it.
        dialog = super.getDialog() as Dialog
        // Restored in a new process, the companion no longer holds what newInstance handed over.
        if (insureTypeInfo == null) return dismissAllowingStateLoss()
        setupDialog()
    }

    /**
     * Only inflates the layout and sets up the toolbar; the form rows are built later in
     * setupDialog, once the dialog exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.claim_notification_fragment, container, false)
        setupToolbar("Claim Notification", view, this)
        return view
    }

    private var cache: HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }

    private fun setupDialog() {
        var loadingView: LottieAnimationView? = dialog!!.findViewById(R.id.lottie_loader_fragment)
        viewModel.loadInsureType(insureTypeInfo)
        viewModel.initPolicy(policyData)
        viewModel.setSource(source)
        viewModel.bindArgument(currentFieldValue)

        // setCellNumber and setAddress always get a string, falling back to an empty one when the
        // policy has no personal details or lacks that value.
        if (policyData?.personalDetails != null) {
            if (policyData?.personalDetails?.cellNumber != null)
                viewModel.setCellNumber(policyData!!.personalDetails!!.cellNumber)
            else
                viewModel.setCellNumber("")

            if (policyData?.personalDetails!!.address != null)
                viewModel.setAddress(policyData!!.personalDetails!!.address)
            else
                viewModel.setAddress("")
        } else {
            viewModel.setCellNumber("")
            viewModel.setAddress("")

        }


        val host = dialog!!.findViewById<LinearLayout>(R.id.linearLayoutHost)
        val inflater = LayoutInflater.from(context)
        // progressBar and submitButton are assigned before the row loop because bindViews attaches
        // watchers that use both, and applyFieldState's prefilled text fires them during the loop.
        progressBar = dialog!!.findViewById(R.id.progressBar4)
        progressBar!!.progressDrawable.setColorFilter(
            colorFor(appContext, R.color.claimsMainColor),
            PorterDuff.Mode.SRC_IN
        )
        submitButton = dialog!!.findViewById(R.id.nextButton)
        // Cancel finishes the whole host activity, not only this dialog.
        dialog!!.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            if (activity != null) {
                requireActivity().finish()
            }
        }
        submitButton!!.setOnClickListener { handleViewClick(it) }
        // Clearing the host and both lists first means a repeated setupDialog neither duplicates
        // rows nor keeps stale inputs.
        host.removeAllViews()
        fieldViews.clear()
        editTexts.clear()
        for (next in viewModel.notificationForms()) {
            val view: View = inflater.inflate(R.layout.input_label_layout, host, false)
            bindViews(view, next)
            // The tag is how validateInputs, isReady and collectFieldValues find each row's
            // fieldId later.
            view.tag = next
            fieldViews.add(view)
            host.addView(view)
        }
        // A 500 row counts twice, matching the double step its watcher adds; four rows with one of
        // type 500 give (4 + 1) * 100 = 500.
        progressBar!!.max = (host.childCount + fieldViews.count { (it.tag as ClaimNotificationViewModel.NotificationFormData).fieldId == 500 }) * maxItems
    }

    private fun bindViews(view: View, item: ClaimNotificationViewModel.NotificationFormData) {
        val labelTxt         = view.findViewById<TextView>(R.id.labelTxt)
        labelTxt.text        = item.label
        val labelColor       = labelTxt.currentTextColor

        val errorMessageTxt = view.findViewById<TextView>(R.id.errorMessageTxt)
        // The error line's text comes from item.value; validateInputs makes it visible and gaining
        // focus hides it again.
        errorMessageTxt.text = item.value

        val valueEditText  = view.findViewById<EditText>(R.id.valueEditText)
        // State 200 fields are not collected as editable inputs
        if (item.fieldId != 200) editTexts.add(valueEditText)

        // The character counter is only shown for state 600 fields
        val characterCounterTxt: TextView? = if (item.fieldId == 600) {
            view.findViewById<TextView>(R.id.characterCounterTxt).also {
                it.visibility = View.VISIBLE
            }
        } else {
            null
        }
        item.maxLength
        // The watcher is attached before applyFieldState sets any prefilled text, so a prefill
        // already counts toward the progress bar and the button state.
        bindInputWatcher(valueEditText, characterCounterTxt, item)

        val defaultTextColor = valueEditText.textColors
        valueEditText.inputType = item.inputType
        valueEditText.hint      = item.hint
        // The length filter caps both typed and set text at maxLength, the same limit the counter
        // shows.
        valueEditText.filters   = arrayOf(InputFilter.LengthFilter(item.maxLength))

        backgroundTintList = valueEditText.backgroundTintList
        // Passing the label's starting colour and the field's default text colours lets the focus
        // listener undo the error colouring from validateInputs.
        applyFieldState(valueEditText, view , item.fieldId, labelTxt, labelColor, errorMessageTxt, defaultTextColor)
    }

    // Marks the first invalid field in error colours and stops at it.
    private fun validateInputs() {
        // Rows are checked in form order, and nothing here clears markings from earlier clicks; a
        // marked field returns to normal only when it regains focus.
        fieldViews.forEach {
            val errorColor = colorFor(activityHelper, R.color.tripMapLegendRed)
            val errorMessage = it.findViewById<View>(R.id.errorMessageTxt)
            val editText = it.findViewById<EditText>(R.id.valueEditText)

            if (it.tag != null) {
                when ((it.tag as ClaimNotificationViewModel.NotificationFormData).fieldId) {
                    100 -> {
                        // Type 100 needs at least 10 characters, so an empty field fails as well.
                        if (editText.text.toString().length < 10 || TextUtils.isEmpty(editText.text.toString())) {
                            errorMessage.visibility = View.VISIBLE
                            editText.setTextColor(errorColor)
                            val labelTextView = it.findViewById<TextView>(R.id.labelTxt)
                            labelTextView.setTextColor(errorColor)
                            var state = ColorStateList.valueOf(errorColor)
                           FieldValidator.applyFieldState(editText, state)
                            editText.setTextColor(errorColor)
                            return
                        }
                    }

                    200 -> {
                        // Type 200 may stay empty, but once anything is typed it must be exactly
                        // 10 characters long: 9 or 11 fail.
                        if (editText.text.toString().length >= 1 && editText.text.toString().length != 10) {
                            errorMessage.visibility = View.VISIBLE
                            editText.setTextColor(errorColor)
                            val labelTextView = it.findViewById<TextView>(R.id.labelTxt)
                            labelTextView.setTextColor(errorColor)
                            var state = ColorStateList.valueOf(errorColor)
                            FieldValidator.applyFieldState(editText, state)
                            editText.setTextColor(errorColor)
                            return
                        }
                    }

                    else -> {
                        // Any other type only has to be non-empty. Focus is requested before the
                        // error styling, so the focus listener's reset runs first and the error
                        // colours set below remain.
                        if (TextUtils.isEmpty(editText.text.toString())) {
                            if((it.tag as ClaimNotificationViewModel.NotificationFormData).fieldId == 500)
                                editText.requestFocus()

                            errorMessage.visibility = View.VISIBLE
                            editText.setTextColor(errorColor)
                            val labelTextView = it.findViewById<TextView>(R.id.labelTxt)
                            labelTextView.setTextColor(errorColor)
                            var state = ColorStateList.valueOf(errorColor)
                            FieldValidator.applyFieldState(editText, state)
                            editText.setTextColor(errorColor)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Focus management with visual feedback
     */
    private fun setupFieldWithFocusManagement(
        editText: EditText,
        normalColor: ColorStateList,
        focusIdColor: Int,
        titleView: TextView,
        titleFocusColor: Int,
        lableView: TextView
    ) {

        // Gaining focus undoes what validateInputs marked: the label gets its original colour
        // back, the error line is hidden and the default text colours and main claims tint return.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                titleView.setTextColor(titleFocusColor)
                lableView.visibility = View.GONE
                editText.setTextColor(normalColor)
                // Apply focused state
                FieldValidator.applyFieldState(editText, resolveColor(resourceSource, R.color.claimsMainColor))

                // focusIdColor carries the row's fieldId. A 300 row opens the date picker and then
                // drops focus, so the next tap gains focus again and reopens it.
                if (focusIdColor == 300) {

                    setupDatePicker(editText)

                    editText.clearFocus()
                }

            } else {
                // Restore default state when focus is lost
                FieldValidator.applyFieldState(editText, colorStateList)
                // Setting the same text again on 100 and 200 rows fires the text watcher, which
                // refreshes the submit button's style after the user leaves the field.
                if (focusIdColor == 100 || focusIdColor == 200) {
                    val text = editText.text.toString()
                    editText.setText(text)
                }
            }
        }
    }

    /**
     * Returns false when there are no inputs, when any non-200 input is empty, when a 100 row has
     * under 10 characters, or when a non-empty 200 row has under 10. A plain return false inside
     * forEach leaves isReady itself.
     */
    private fun isReady(): Boolean {

        // Check if any field is empty
        if (editTexts.isEmpty()) return false
        for (editText in editTexts) {
            if (TextUtils.isEmpty(editText.text.toString()))
                return false
        }


        fieldViews.forEach { view ->

            val editText = view.findViewById<EditText>(R.id.valueEditText)
            val item = view.tag as ClaimNotificationViewModel.NotificationFormData?
            if (item != null) {

                if (item.fieldId == 100) {
                    if (editText.text.toString().length < 10) {
                        return false
                    }
                }

                if (item.fieldId == 200) {
                    if (TextUtils.isEmpty(editText.text.toString()))
                        // An empty type-200 field is optional, so the check moves on to the
                        // fields after it in fieldViews.
                        return@forEach

                    if (editText.text.toString().length >= 1)
                        if (editText.text.toString().length < 10) return false
                }

            }
        }


        return true
    }

    // Collects the values of the form fields and applies the visual state of a field.
    private fun collectFieldValues(): SparseArray<String> {
        // Keys are fieldIds plus 3000 for the chosen date, and rows that share a fieldId overwrite
        // each other, with the later row kept. Key 3000 holds null when no 300 row seeded it and
        // no date was picked.
        val fieldValues = SparseArray<String>()
        fieldValues.put(3000, pendingFieldName)
        for (fieldView in fieldViews) {
            if (fieldView.tag != null) {
                val inputLabel = fieldView.tag as ClaimNotificationViewModel.NotificationFormData
                fieldValues.put(
                    inputLabel.fieldId,
                    fieldView.findViewById<EditText>(R.id.valueEditText).getText().toString()
                )
            }
        }
        return fieldValues
    }

    /**
     * state is the row's fieldId: it configures the focus listener and picks which prefill, if
     * any, the field gets; other types leave the text and arrow as inflated.
     */
    private fun applyFieldState(valueTV: EditText, layout: View, state: Int, titleTV: TextView, txtColor: Int, subtitleTV: TextView, colorStates: ColorStateList) {
        setupFieldWithFocusManagement(valueTV, colorStates, state, titleTV, txtColor, subtitleTV)

        val arrowIV  = layout.findViewById<ImageView>(R.id.arrowIV);
        when(state){
            100->{
                valueTV.setText(viewModel.emptyText)
            }
            300->{
                arrowIV.setVisibility(View.VISIBLE)
                arrowIV.setImageDrawable(iconResources.getDrawable(R.drawable.calendar_icon_1));
                valueTV.setText(viewModel.defaultText)
                // Key 3000 carries viewModel.nextFieldName until onDateChanged replaces it.
                pendingFieldName = viewModel.nextFieldName
            }
            400->{
                // insureTypeInfo is non-null here because onActivityCreated dismisses before
                // setupDialog when it is null; motor claims get no prefill in this field.
                if (insureTypeInfo?.second!!.code != InsureType.MOTOR.code){
                    // If not motor
                    valueTV.setText(viewModel.placeholderText)
                }
            }
            500->{
                // INVISIBLE hides the arrow but keeps its space in the row, and the field is
                // prefilled from the companion's draftText.
                arrowIV.setVisibility(View.INVISIBLE)
                valueTV.setText(draftText)
            }
        }
    }

    /**
     * Attach watchers so counters and buttons update as the user types.
     */
    private fun bindInputWatcher(editText: EditText, characterCounterTxt : TextView?,inputVehicles: ClaimNotificationViewModel.NotificationFormData) {
        editText.addTextChangedListener(object : TextWatcher {
            // Records whether this field's share is currently counted in the progress bar: set
            // when the field goes from empty to non-empty, cleared when it empties again.
            private var animationRunning = false

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against maxLength through the character_counter_label
                // string; the counter is null for every row except type 600, so the call is
                // skipped there.
                characterCounterTxt?.text = getString(R.string.character_counter_label,s.length,inputVehicles.maxLength)
                if (editText.text.toString().length == 0) {

                    // Emptying removes the field's share at once, without animation: a 500 row
                    // drops the bar by 200, any other row by 100.
                    if (animationRunning) progressBar.progress = if(inputVehicles.fieldId==500){ progressBar.progress- (maxItems * 2)} else {progressBar.progress - maxItems}

                    animationRunning = false
                } else if (!animationRunning) {
                    // Animate the progress increase
                    val animation = ProgressAnimation(
                        progressBar, progressBar.progress,
                        if(inputVehicles.fieldId==500){progressBar.progress + (maxItems * 2)} else {progressBar.progress + maxItems}

                    )
                    animation.duration = 2500
                    progressBar.startAnimation(animation)
                    animationRunning = true

                }
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit of any field and re-checks the whole form to choose the
                // ready or not-ready button style.
                if (isReady()) {
                    submitButton.background =
                        ContextCompat.getDrawable(
                            fragmentContext,
                            R.drawable.confirm_button
                        )
                    submitButton.setTextColor(Color.WHITE)
                }
                else { submitButton.background =
                    ContextCompat.getDrawable(fragmentContext, R.drawable.claims_next_button)
                    submitButton.setTextColor(ContextCompat.getColor(fragmentContext, R.color.gray))

                }


            }
        })
    }

    /* Animates the progress bar from one value to another */
    private inner class ProgressAnimation(private val progressBar: ProgressBar, private val from: Int, private val to: Int) : Animation() {


        /**
         * Interpolates linearly between from and to: with from 200, to 400 and interpolatedTime
         * 0.5 it sets 300, and fractions are cut off by toInt.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            val value = from + (to - from) * interpolatedTime
            progressBar.progress = value.toInt()
        }

    }
}
