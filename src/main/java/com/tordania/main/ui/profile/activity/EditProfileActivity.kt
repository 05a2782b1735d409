/*
 * Lets the user edit one profile archive, an ArchivesInfoBean that comes in through the intent or
 * back from saved state. The form is filled from the bean, and every text watcher, radio listener
 * and picker callback writes its change straight back into that same bean. Pickers for enumerated
 * fields build their choices from the ArchivesOptionBean that ProfileViewModel loads. The avatar
 * goes through a chain: permission, then a source choice, then activity results, cropping, and
 * upload through CommonViewModel, which stores the returned path. Save sends the bean through
 * editArchivesInfo, and a successful result posts refresh events and closes the screen.
 */
package com.tordania.main.ui.profile.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import coil.load
import coil.transform.RoundedCornersTransformation
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.UploadFileBean
import com.tordania.common.ui.BaseActivity
import com.tordania.common.viewmodel.CommonViewModel
import com.tordania.main.R
import com.tordania.main.databinding.ActivityEditProfileBinding
import com.tordania.main.ui.profile.bean.ArchivesInfoBean
import com.tordania.main.ui.profile.bean.ArchivesOptionBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import com.tordania.main.ui.profile.ArchivesChangedEvent
import com.tordania.main.ui.profile.widget.DatePickerDialog
import com.tordania.base.utils.DateUtils
import com.tordania.base.utils.DpConverter
import com.tordania.base.utils.postEvent
import com.tordania.common.config.AppConfig
import com.tordania.common.utils.ImagePicker
import com.tordania.main.ui.profile.ProfileOptions
import com.tordania.main.ui.profile.widget.NumberPickerDialog
import com.tordania.main.ui.profile.widget.OptionPickerDialog
import com.tordania.common.utils.PermissionHelper
import com.tordania.common.event.RefreshProfileEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.config.ServerConfig
import com.tordania.base.ktx.setVisible

/**
 * Edit screen for a single archive. Its state lives in the info bean and, once loaded, in the
 * option lists, and both survive configuration changes only through onSaveInstanceState and the
 * view models.
 */
@AndroidEntryPoint(BaseActivity::class)
class EditProfileActivity : Hilt_EditProfileActivity<ActivityEditProfileBinding>() {
    companion object{
        /**
         * The same key is used for the launch intent extra and for the saved-state bundle, so
         * initData can read either source with one name.
         */
        const val dataKey = "data"
        /**
         * Launches the editor for the given bean, passed as a Parcelable extra. Edits are made on
         * the activity's own copy, and results go out through events rather than an activity
         * result.
         */
        fun start(context: Context, data: ArchivesInfoBean){
            val intent = Intent(context,EditProfileActivity::class.java)
            intent.putExtra(dataKey,data)
            context.startActivity(intent)
        }
    }

    /**
     * Supplies both the option lists for the pickers and the result of the save request.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * The one mutable bean that the form reads and writes. It is sent on save and written to the
     * saved-state bundle, so initData must set it before initView or any listener touches it.
     */
    private lateinit var info : ArchivesInfoBean
    /**
     * lateinit: set only when the options request succeeds with non-null data. Every option-based
     * picker reads it, so those pickers need a successful load first.
     */
    private lateinit var option: ArchivesOptionBean
    /**
     * Used only to upload the cropped avatar file.
     */
    private val commonViewModel by viewModels<CommonViewModel>()


    override fun createBinding(): ActivityEditProfileBinding {
        return ActivityEditProfileBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state takes priority over the intent, so edits made before a recreation are kept.
        // The !! means a missing bean in either source ends in a NullPointerException.
        info = if (savedInstanceState == null) intent.getParcelableExtra<ArchivesInfoBean>(dataKey)!! else savedInstanceState.getParcelable<ArchivesInfoBean>(dataKey)!!
        // defaultStatus (1: the user's own archive) is recomputed on every start by comparing the
        // archive with the session user's.
        if (info.id == TimeProvider.getUserInfo()?.memberArchivesId){
            info.defaultStatus = 1
        } else {
            info.defaultStatus = 0
        }
    }

    override fun initObservers() {
        // Loading and failure are ignored here. A null success payload leaves option as it was,
        // which may be still uninitialised.
        profileViewModel.archivesOptionData.observe(this, object : StateObserver<ArchivesOptionBean>() {
            override fun onLoading(loading: Boolean) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onSuccess(data: ArchivesOptionBean?) {
                data?.let { option = it }
            }
        })
        // A failure only shows the message and keeps the screen open, so the user can press save
        // again with the same bean.
        profileViewModel.editArchivesInfoResult.observe(this, object:StateObserver<Any>(){
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onSuccess(data: Any?) {
                // The ArchivesChangedEvent is posted only for archivesType 1 and carries the
                // edited bean. RefreshProfileEvent is always posted, and then the screen closes.
                if (info.archiveType == 1){
                    postEvent(ArchivesChangedEvent(info))
                }
                postEvent(RefreshProfileEvent())
                finish()
            }
        })
        // The loading dialog is shared with the save request, so either request can show or hide
        // it.
        commonViewModel.uploadFileData.observe(this,object:StateObserver<UploadFileBean>(){
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onSuccess(data: UploadFileBean?) {
                data?.run {
                    // info.avatarUri keeps the relative filePath from the upload. Display always
                    // prepends ServerConfig.imageBaseUrl(), with 12dp rounded corners here.
                    info.avatarUri =  filePath
                    binding.ivAvatar.load(ServerConfig.imageBaseUrl() + filePath) {
                        transformations(RoundedCornersTransformation(DpConverter.dpToPx(this@EditProfileActivity, 12f).toFloat()))
                    }
                }
            }
        })
    }

    /**
     * Starts the options request. The result arrives asynchronously through the archivesOptionData
     * observer.
     */
    override fun onLoadStateChanged() {
        profileViewModel.getArchivesOption()
    }

    override fun ActivityEditProfileBinding.initView() {
        // A stored avatar path is loaded from the image base URL. Without one, the placeholder
        // follows sex: 0 gives the girl drawable and any other value gives the boy drawable.
        if (!info.avatarUri.isNullOrEmpty()){
            ivAvatar.load("${ServerConfig.imageBaseUrl()}${info.avatarUri}")
        }else{
            ivAvatar.setImageResource(if (info.sex ==0 ) com.tordania.common.R.drawable.common_ic_default_girl_avatar else com.tordania.common.R.drawable.common_ic_default_boy_avatar)
        }

        ivAvatar.setOnClickListener { onAvatarClick(it) }
        tvCertificateType.text = info.typeCn
        etCertificateNumber.setText(info.idcard)
        etName.setText(info.name)
        tvBirth.text = info.birthday
        etPhone.setText(info.phone)
        // Units are appended only for display, so the bean keeps bare numbers. For example, height
        // "175" shows as "175cm", while null or "" shows blank.
        tvHeight.text = if (info.height?.isNotEmpty() == true ) "${info.height}cm" else ""
        tvWeight.text = if (info.weight?.isNotEmpty() == true ) "${info.weight}kg" else ""
        tvWaistline.text = if (info.waistline?.isNotEmpty() == true ) "${info.waistline}cm" else ""

        // The localised label is shown only when the blood type key is non-empty, even if a label
        // is present.
        tvBloodType.text = if (info.bloodType?.isNotEmpty() == true ) info.bloodTypeCn else ""
        tvResidentType.text = info.residentTypeCn
        tvEducationLevel.text = info.educationalCn
        tvJobType.text = info.workTypeCn
        tvProfession.text = info.occupationCn
        tvPayment.text = info.medicalTreatmentPayTypeCn
        tvNation.text = info.nation
        //性别
        when (info.sex) {
            0 -> rgGender.check(R.id.rb_female)
            1 -> rgGender.check(R.id.rb_male)
        }
        //婚姻状态
        when (info.marriage){
            0 -> rgMaritalStatus.check(R.id.rb_unmarried)
            1 -> rgMaritalStatus.check(R.id.rb_married)
        }

        tvCertificateType.setOnClickListener { showIdCardTypePicker(this,it) }
        // The text was set above before this watcher was attached, so filling the form does not
        // re-derive the birthday or sex. Only real edits do.
        etCertificateNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The raw text is stored on every change, even partial input, before any check on
                // its length or type.
                info.idcard = s.toString()
                s.toString().run {
                    // 18位身份证：第7-14位为出生日期，第17位奇数为男、偶数为女
                    if (info.type == "id_card" && length == 18){
                        // Characters 7 to 14 (indexes 6 to 13) hold the birth date as yyyyMMdd.
                        // For example, "19900115" there becomes 1990-01-15 in info.birthday and
                        // tvBirth.
                        this.substring(6,14).let {
                            val birth = DateUtils.parseToMillis(it,"yyyyMMdd")
                            // If the eight characters fail to parse, the birthday falls back to
                            // today's date rather than staying unchanged.
                            info.birthday = DateUtils.format(birth ?: System.currentTimeMillis(),dateFormat)
                            tvBirth.text = info.birthday
                        }
                        try {
                            // Reads the single character at index 16. For example, '3' is odd,
                            // giving sex 1 and the male button. A non-digit such as 'X' throws
                            // NumberFormatException, which is caught, so sex stays as it was.
                            this.substring(16,17).let {
                                val sex = if (it.toInt() % 2 == 0) 0 else 1
                                info.sex = sex
                                // Checking the button also fires the gender listener below, which
                                // sets info.sex again and may swap the placeholder avatar.
                                rgGender.check(if (sex == 0) R.id.rb_female else R.id.rb_male)
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
        etName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                info.name = s.toString()
            }
        })
        tvBirth.setOnClickListener { showBirthPicker(this,it) }
        etPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // One field feeds two bean properties, so phone and mobile always match after an
                // edit here.
                info.phone = s.toString()
                info.mobile = s.toString()
            }
        })


        // Any checked id other than rb_female counts as male. The placeholder avatar follows the
        // gender only while no uploaded avatar path exists.
        rgGender.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_female) {
                info.sex = 0
                if (info.avatarUri.isNullOrEmpty()) {
                    ivAvatar.setImageResource(com.tordania.common.R.drawable.common_ic_default_girl_avatar)
                }
            } else {
                info.sex = 1
                if (info.avatarUri.isNullOrEmpty()) {
                    ivAvatar.setImageResource(com.tordania.common.R.drawable.common_ic_default_boy_avatar)
                }
            }
        }

        // Any checked id other than rb_married stores 0.
        rgMaritalStatus.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_married) {
                info.marriage = 1
            } else {
                info.marriage = 0
            }
        }

        tvWeight.setOnClickListener { showWeightPicker(this,it) }
        tvHeight.setOnClickListener {showHeightPicker(this,it) }
        tvWaistline.setOnClickListener {showWaistPicker(this,it) }
        tvBloodType.setOnClickListener { showBloodTypePicker(this ,it) }
        tvResidentType.setOnClickListener { showResidentTypePicker(this,it) }
        tvProfession.setOnClickListener { showOccupationPicker(this ,it) }
        tvEducationLevel.setOnClickListener { showEducationPicker(this ,it) }
        tvJobType.setOnClickListener { showWorkTypePicker(this ,it) }
        tvPayment.setOnClickListener { showMedicalPayTypePicker(this ,it) }
        tvNation.setOnClickListener { showNationPicker(this ,it) }

        // 条件字段
        if (AppConfig.isEnabled()) {
            layoutNationality.setVisible(true)
            etNationality.setText(info.nationality)
            etNationality.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { info.nationality = s.toString() }
            })

            layoutNativePlace.setVisible(true)
            etNativePlace.setText(info.birthplace)
            etNativePlace.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { info.birthplace = s.toString() }
            })

            layoutRegisteredResidence.setVisible(true)
            etRegisteredResidence.setText(info.hometownAddress)
            etRegisteredResidence.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { info.hometownAddress = s.toString() }
            })

            layoutHomeAddress.setVisible(true)
            etHomeAddress.setText(info.address)
            etHomeAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { info.address = s.toString() }
            })

            layoutFatherName.setVisible(true)
            etFatherName.setText(info.fatherName)
            etFatherName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { info.fatherName = s.toString() }
            })

            layoutMotherName.setVisible(true)
            etMotherName.setText(info.motherName)
            etMotherName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { info.motherName = s.toString() }
            })
        }

        // Saving sends the bean as it stands. Nothing here checks for required or empty fields
        // first.
        btnSure.setOnClickListener { onSaveClick(it) }
    }

    /**
     * Starts at the stored weight, or at 50 when it is empty. The range is 0..300, and the chosen
     * value is stored with toString() and shown with "kg".
     */
    private fun showWeightPicker(binding: ActivityEditProfileBinding , view: View){
        val defaultWeight = when{
            // A stored weight that is not numeric makes toFloat throw a NumberFormatException
            // before the dialog opens.
            !info.weight.isNullOrEmpty() -> info.weight?.toFloat()
            else -> 50f
        }!!
        NumberPickerDialog(this, getString(R.string.select_weight), defaultWeight, "kg", 0..300, { value ->
            info.weight = value.toString()
            binding.tvWeight.text = "${info.weight}kg"
        }).show()
    }

    /**
     * Same pattern as the weight picker: the default is 170, the range is 0..300, and the unit is
     * cm.
     */
    private fun showHeightPicker(binding: ActivityEditProfileBinding,view: View){
        val defaultHeight = when{
            !info.height.isNullOrEmpty() -> info.height?.toFloat()
            else -> 170f
        }!!
        NumberPickerDialog(this, getString(R.string.select_height), defaultHeight, "cm", 0..300, { value ->
            info.height = value.toString()
            binding.tvHeight.text = "${info.height}cm"
        }).show()
    }

    /**
     * Same pattern, with a default of 60, a wider range of 0..500, and the unit cm.
     */
    private fun showWaistPicker(binding: ActivityEditProfileBinding,view: View){
        val defaultWaistLine = when{
            !info.waistline.isNullOrEmpty() -> info.waistline?.toFloat()
            else -> 60f
        }!!
        NumberPickerDialog(this, getString(R.string.select_waist_line), defaultWaistLine, "cm", 0..500, { value ->
            info.waistline = value.toString()
            binding.tvWaistline.text = "${info.waistline}cm"
        }).show()
    }

    /**
     * Builds two parallel lists in the same order, keys for storage and descriptions for display,
     * so the index the dialog returns maps back to the key. selectIndex is -1 when the current key
     * is not in the options.
     */
    private fun showBloodTypePicker(binding: ActivityEditProfileBinding ,view: View){
        val optionValues = arrayListOf<String>().apply {
            option.bloodType.forEach { add(it.key) }
        }
        val optionDesc = arrayListOf<String>().apply {
            option.bloodType.forEach { add(it.desc) }
        }
        val selectValue = info.bloodType
        val selectIndex = optionValues.indexOf(selectValue)
        OptionPickerDialog(this@EditProfileActivity, getString(R.string.select_blood_type), optionDesc, selectIndex) { index, text ->
            binding.tvBloodType.text = text
            info.bloodType = optionValues[index]
        }.show()
    }

    /**
     * Same key/description pattern over option.residentType. The picked key goes into
     * info.residentType and the description into the text view.
     */
    private fun showResidentTypePicker(binding: ActivityEditProfileBinding,view: View){
        val optionValues = arrayListOf<String>().apply {
            option.residentType.forEach { add(it.key) }
        }
        val optionDesc = arrayListOf<String>().apply {
            option.residentType.forEach { add(it.desc) }
        }
        val selectValue = info.residentType
        val selectIndex = optionValues.indexOf(selectValue)
        OptionPickerDialog(this@EditProfileActivity, getString(R.string.select_resident_type), optionDesc, selectIndex) { index, text ->
            binding.tvResidentType.text = text
            info.residentType = optionValues[index]
        }.show()
    }

    /**
     * Same pattern over option.occupation, which fills info.occupation and tvProfession.
     */
    private fun showOccupationPicker(binding: ActivityEditProfileBinding, view:View){
        val optionValues = arrayListOf<String>().apply {
            option.occupation.forEach { add(it.key) }
        }
        val optionDesc = arrayListOf<String>().apply {
            option.occupation.forEach { add(it.desc) }
        }
        val selectValue = info.occupation
        val selectIndex = optionValues.indexOf(selectValue)
        OptionPickerDialog(this@EditProfileActivity, getString(R.string.select_profession), optionDesc, selectIndex) { index, text ->
            binding.tvProfession.text = text
            info.occupation = optionValues[index]
        }.show()
    }

    /**
     * Same pattern over option.educational, which fills info.educational and tvEducationLevel.
     */
    private fun showEducationPicker(binding: ActivityEditProfileBinding,view: View){
        val optionValues = arrayListOf<String>().apply {
            option.educational.forEach { add(it.key) }
        }
        val optionDesc = arrayListOf<String>().apply {
            option.educational.forEach { add(it.desc) }
        }
        val selectValue = info.educational
        val selectIndex = optionValues.indexOf(selectValue)
        OptionPickerDialog(this@EditProfileActivity, getString(R.string.select_education_level), optionDesc, selectIndex) { index, text ->
            binding.tvEducationLevel.text = text
            info.educational = optionValues[index]
        }.show()
    }

    /**
     * Same pattern over option.workType, which fills info.workType and tvJobType.
     */
    private fun showWorkTypePicker(binding: ActivityEditProfileBinding,view: View){
        val optionValues = arrayListOf<String>().apply {
            option.workType.forEach { add(it.key) }
        }
        val optionDesc = arrayListOf<String>().apply {
            option.workType.forEach { add(it.desc) }
        }
        val selectValue = info.workType
        val selectIndex = optionValues.indexOf(selectValue)
        OptionPickerDialog(this@EditProfileActivity, getString(R.string.select_work_type), optionDesc, selectIndex) { index, text ->
            binding.tvJobType.text = text
            info.workType = optionValues[index]
        }.show()
    }

    /**
     * Same pattern over option.medicalTreatmentPayType, which fills the matching bean field and
     * tvPayment.
     */
    private fun showMedicalPayTypePicker(binding: ActivityEditProfileBinding,view:View){
        val optionValues = arrayListOf<String>().apply {
            option.medicalTreatmentPayType.forEach { add(it.key) }
        }
        val optionDesc = arrayListOf<String>().apply {
            option.medicalTreatmentPayType.forEach { add(it.desc) }
        }
        val selectValue = info.medicalTreatmentPayType
        val selectIndex = optionValues.indexOf(selectValue)
        OptionPickerDialog(this@EditProfileActivity, getString(R.string.select_work_type), optionDesc, selectIndex) { index, text ->
            binding.tvPayment.text = text
            info.medicalTreatmentPayType = optionValues[index]
        }.show()
    }

    /**
     * Unlike the other pickers, this one uses the fixed ProfileOptions.NATION_NAMES list and
     * stores the display text itself in info.nation, not a key. The index is used only to
     * preselect the current entry.
     */
    private fun showNationPicker(binding: ActivityEditProfileBinding,view: View){
        val optionDesc = ProfileOptions.NATION_NAMES
        val selectIndex = optionDesc.indexOf(info.nation)
        val wrapNations = ProfileOptions.NATION_NAMES
        OptionPickerDialog(this, getString(R.string.select_nation), wrapNations, selectIndex) { _, text ->
            binding.tvNation.text = text
            info.nation = text
        }.show()
    }

    /**
     * Changing the certificate type does not re-run the birthday and sex derivation. That happens
     * only when the number text changes next.
     */
    private fun showIdCardTypePicker(binding: ActivityEditProfileBinding,view: View){
        val optionValues = arrayListOf<String>().apply {
            option.type.forEach { add(it.key) }
        }
        val optionDesc = arrayListOf<String>().apply {
            option.type.forEach { add(it.desc) }
        }
        val selectValue = info.type
        val selectIndex = optionValues.indexOf(selectValue)
        OptionPickerDialog(this@EditProfileActivity, getString(R.string.select_type_of_id_card), optionDesc, selectIndex) { index, text ->
            binding.tvCertificateType.text = text
            info.type = optionValues[index]
        }.show()
    }

    /**
     * Shared by the ID-number derivation and the birth picker, so every birthday written by this
     * screen takes the form yyyy-MM-dd, for example 1990-01-15.
     */
    private val dateFormat = "yyyy-MM-dd"

    /**
     * The calendar starts at the current date and moves to the stored birthday only if that
     * birthday parses with dateFormat.
     */
    private fun showBirthPicker(binding: ActivityEditProfileBinding,view: View){
        val calendar = Calendar.getInstance()
        if (!info.birthday.isNullOrEmpty()){
            DateUtils.parse(info.birthday!!,dateFormat)?.let {
                calendar.time = it
            }
        }
        DatePickerDialog(this,getString(R.string.select_birth),calendar) { selected ->
            info.birthday = DateUtils.format(selected.timeInMillis, dateFormat)
            binding.tvBirth.text = info.birthday
        }.show()
    }

    /**
     * Runs just before the request, so birthCertificateNo reflects the type and number as they are
     * when save is pressed.
     */
    private fun onSaveClick(view: View){
        // birthCertificateNo mirrors the certificate number only for "birth_certificate" and is cleared for
        // every other type before sending.
        if (info.type == "birth_certificate"){
            info.birthCertificateNo = info.idcard
        } else{
            info.birthCertificateNo = ""
        }
        // The outcome comes back through the editArchivesInfoResult observer, which closes the
        // screen on success.
        profileViewModel.editArchivesInfo(info)
    }

    /**
     * From API 33 (TIRAMISU) the separate media-read permissions are requested. Earlier versions
     * ask for READ_EXTERNAL_STORAGE. The source dialog opens only if the helper reports the
     * permissions as granted.
     */
    private fun onAvatarClick(view: View){
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
        PermissionHelper.requestPermissions(
            this,
            permissions,
            "编辑头像",
        ) { granted, _, _ ->
            if (granted) showAvatarSourceDialog()
        }
    }

    /**
     * Item 0 starts the camera and item 1 the gallery. Their results come back through
     * onActivityResult.
     */
    private fun showAvatarSourceDialog() {
        val options = arrayOf("拍照", "从相册选一张")
        AlertDialog.Builder(this, com.tordania.common.R.style.Common_Theme_AlertDialog)
            .setItems(options) { _, which ->
                when (which) {
                    0 -> ImagePicker.takePhoto(this)
                    1 -> ImagePicker.pickFromGallery(this)
                }
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result of any kind is dropped here, so the avatar chain just
        // stops.
        if (resultCode != Activity.RESULT_OK) return
        // 1: 相册返回, 2: 拍照返回, 3: 裁剪完成
        when (requestCode) {
            // The camera result carries no URI to pass, so cropping is started with no image
            // argument. The gallery result instead passes the URI it returned.
            2 -> ImagePicker.cropImage(this)
            1 -> data?.data?.let { ImagePicker.cropImage(this, it) }
            // Crop completion needs a non-null result URI, but the upload sends
            // ImagePicker.currentFile(), not that URI. The upload observer then stores the path it
            // gets back.
            3 -> data?.data?.let {
                commonViewModel.uploadFile(ImagePicker.currentFile())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the edited bean under the same key that initData reads, so in-progress edits are
        // restored after recreation.
        outState.putParcelable(dataKey,info)
    }

}
