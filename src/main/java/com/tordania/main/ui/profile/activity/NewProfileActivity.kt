/*
 * Shows a form for entering personal data and sends it either to save the logged-in user's profile
 * or to create a new archive, depending on the newRefArchives intent extra. One mutable
 * NewProfileParam is the shared state. initViews fills it from the stored user info or creates it
 * empty, then text watchers, radio groups and picker listeners write each edit back into it.
 * submitProfile checks the required fields and hands the object to ProfileViewModel. The observers
 * then either refresh the login and go home, or return RESULT_OK. The avatar path runs from
 * permission request to picker, then onActivityResult, crop, upload, and finally the upload
 * observer, which stores the returned path.
 */
package com.tordania.main.ui.profile.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import coil.load
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.bean.UploadFileBean
import com.tordania.common.ui.BaseActivity
import com.tordania.common.viewmodel.CommonViewModel
import com.tordania.main.R
import com.tordania.main.databinding.ActivityNewProfileBinding
import com.tordania.main.ui.profile.bean.ArchivesOptionBean
import com.tordania.main.ui.profile.bean.NewProfileParam
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.base.ktx.setVisible
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.DpConverter
import com.tordania.base.utils.DateUtils
import com.tordania.common.config.AppConfig
import com.tordania.common.config.ServerConfig
import com.tordania.common.manager.TimeProvider
import com.tordania.common.manager.UserSession
import com.tordania.common.router.Router
import com.tordania.common.utils.ImagePicker
import com.tordania.common.utils.PermissionHelper
import com.tordania.main.ui.profile.ProfileOptions
import com.tordania.main.ui.profile.widget.DatePickerDialog
import com.tordania.main.ui.profile.widget.NumberPickerDialog
import com.tordania.main.ui.profile.widget.OptionPickerDialog
import java.util.Calendar

/**
 * 个人资料页面；入参 newRefArchives 为 true 时走新建档案
 */

@Route(path = "/profile/new")
@AndroidEntryPoint(BaseActivity::class)
class NewProfileActivity : Hilt_NewProfileActivity<ActivityNewProfileBinding>() {

    /**
     * Handles the login refresh and avatar upload; its results arrive in the loginUserInfoData and
     * uploadFileData observers.
     */
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * Handles saving the profile, creating an archive and loading the archive option lists; each
     * result has its own observer in initObservers.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Chooses the flow for the whole screen. False means editing the logged-in user's profile and
     * saving it; true means building a new archive and submitting it with newArchives.
     */
    private var refArchives: Boolean = false

    /**
     * Assigned only by ArchivesOptionObserver when the option request succeeds with data; every
     * option-driven picker checks isInitialized before reading it.
     */
    private lateinit var option: ArchivesOptionBean
    /**
     * The single model that every watcher and picker listener writes into and that submitProfile
     * validates and sends; it is assigned in initViews before any listener is attached.
     */
    private lateinit var profileParam: NewProfileParam

    /**
     * The pattern used to both format and parse profileParam.birthday, so a date picked or read
     * from the ID number round-trips through showBirthPicker, for example "1990-01-01".
     */
    private val dateFormat = "yyyy-MM-dd"

    override fun createBinding() = ActivityNewProfileBinding.inflate(layoutInflater)

    /**
     * Reads the extra with a default of false, so an intent without it opens the profile-editing
     * flow.
     */
    override fun initData(savedInstanceState: Bundle?) {
        refArchives = intent.getBooleanExtra("newRefArchives", false)
    }

    override fun onLoadStateChanged() {
        // Archive options are requested when AppConfig.isEnabled() or on the archive path, whose
        // certificate-type and work-type pickers read them.
        if (AppConfig.isEnabled() || refArchives) {
            profileViewModel.getArchivesOption()
        }
    }

    override fun initViews(binding: ActivityNewProfileBinding) {
        if (!refArchives) {
            // The profile flow starts from the stored user info and asserts that it is present.
            profileParam = NewProfileParam.fromAppUserInfo(TimeProvider.getUserInfo()!!)

            // Only on the profile flow, back clears the token, opens the login route and closes
            // this screen, so the user cannot leave profile completion for the rest of the app.
            onBackPressedDispatcher.addCallback {
                TimeProvider.setToken("")
                Router.navigate("/user/login")
                finish()
            }
            // Defaults the certificate type to the first static key, so the label, the picker's
            // preselection and the ID-number parsing all have a type to work from.
            if (profileParam.type == null) profileParam.type = ProfileOptions.ID_CARD_TYPE_KEYS[0]
            // A stored type that is not among the static keys gives -1, and the label then keeps
            // its layout text.
            val certificateIndex = ProfileOptions.ID_CARD_TYPE_KEYS.indexOf(profileParam.type)
            if (certificateIndex != -1) {
                binding.tvCertificateType.text = ProfileOptions.ID_CARD_TYPE_NAMES[certificateIndex]
            }
            // These setText and check calls run before the watchers and change listeners below are
            // attached, so filling the form does not write back into profileParam. It also means
            // the gender listener's default avatar is not applied here.
            binding.etCertificateNumber.setText(profileParam.idcard)
            binding.etName.setText(profileParam.username)
            binding.tvBirth.text = profileParam.birthday
            if (profileParam.sex == null) profileParam.sex = 1   //    默认是男生
            // Sex 0 selects female; any other value, including the default of 1, selects male.
            binding.rgGender.check(if (profileParam.sex == 0) R.id.rb_female else R.id.rb_male)
            // Only marriage == 1 selects married; null or any other value shows unmarried.
            binding.rgMaritalStatus.check(if (profileParam.marriage == 1) R.id.rb_married else R.id.rb_unmarried)
            binding.etPhone.setText(profileParam.mobile)
            // Only the profile flow locks the phone; on the archive flow the field stays editable
            // and its watcher supplies the mobile number.
            binding.etPhone.isEnabled = false  //  手机号码不可以修改
            // Values are truncated for display, for example a height of 172.6 shows as "172cm".
            binding.tvHeight.text = if (profileParam.height != null) "${profileParam.height!!.toInt()}cm" else ""
            binding.tvWeight.text = if (profileParam.weight != null) "${profileParam.weight!!.toInt()}kg" else ""
            // The work-type label is set only when a stored work type matches one of the static
            // keys.
            profileParam.workType?.let { workType ->
                val callTypeIndex = ProfileOptions.WORK_TYPE_KEYS.indexOf(workType)
                if (callTypeIndex != -1) {
                    binding.tvWorkType.text = ProfileOptions.WORK_TYPE_NAMES[callTypeIndex]
                }
            }

        } else {
            // The archive flow starts from a new, empty parameter object and does not read the
            // stored user.
            profileParam = NewProfileParam()
            binding.tvHeight.text = if (profileParam.height != null) "${profileParam.height!!.toInt()}cm" else ""
            binding.tvWeight.text = if (profileParam.weight != null) "${profileParam.weight!!.toInt()}kg" else ""
            // Only the archive flow reveals the avatar row here; on the profile flow its
            // visibility is left as the layout defines it.
            binding.layoutAvatar.setVisible(true)
        }

        // These extra sections appear only when AppConfig.isEnabled(). onLoadStateChanged also
        // loads the option lists under the same condition, and the pickers inside these sections
        // read those lists.
        if (AppConfig.isEnabled()) {
            binding.layoutMarital.setVisible(true)  //  婚姻状态
            binding.layoutWaistline.setVisible(true)
            binding.layoutBloodType.setVisible(true)
            binding.layoutNationality.setVisible(true)
            binding.layoutNativePlace.setVisible(true)
            binding.layoutRegisteredResidence.setVisible(true)
            binding.layoutHomeAddress.setVisible(true)
            binding.layoutResidentType.setVisible(true)
            binding.layoutProfession.setVisible(true)
            binding.layoutPayment.setVisible(true)
            binding.layoutFatherName.setVisible(true)
            binding.layoutMotherName.setVisible(true)
            binding.layoutNation.setVisible(true)
        }

        // Starts the avatar chain: permissions, then the camera or gallery choice, then
        // onActivityResult, then the upload.
        binding.ivAvatar.setOnClickListener { requestAvatarPermission(it) }
        binding.tvCertificateType.setOnClickListener { showIdCardTypePicker(binding, it) }
        // Copies every phone edit into profileParam.mobile; submitProfile rejects an empty value.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.mobile = s.toString()
            }
        })
        binding.tvBirth.setOnClickListener { showBirthPicker(binding, it) }
        binding.tvWeight.setOnClickListener { showWeightPicker(binding, it) }
        binding.tvHeight.setOnClickListener { showHeightPicker(binding, it) }
        binding.tvWorkType.setOnClickListener { showWorkTypePicker(binding, it) }
        // One name field feeds three model fields, so nickname, username and name always hold the
        // same text after an edit.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.nickname = s.toString()   //  譬如：昵称同步，用户名称也一起同步，简单处理
                profileParam.username = s.toString()
                profileParam.name = s.toString()
            }
        })
        // Stores the certificate number on every edit. For an 18-character number of type "0" or
        // "id_card", it also fills in the birthday and sex from the number.
        binding.etCertificateNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.idcard = s.toString()
                val idCardStr = s.toString()
                // Other certificate types store the number but skip parsing.
                if (profileParam.type != "0" && profileParam.type != "id_card") {
                    return
                }
                // Parsing runs only at exactly 18 characters, so partial input while typing never
                // touches birthday or sex.
                if (idCardStr.length != 18) {
                    return
                }
                //  解析birth和sex
                val birthdayStr = idCardStr.substring(6, 14)
                // Characters 7 to 14 are read as yyyyMMdd, for example "19900101" becomes
                // "1990-01-01" in dateFormat.
                val birthdayLong = DateUtils.parseToMillis(birthdayStr, "yyyyMMdd")
                // If those eight characters do not parse, the birthday falls back to the current
                // date instead of staying empty.
                profileParam.birthday = DateUtils.format(birthdayLong ?: System.currentTimeMillis(), dateFormat)
                binding.tvBirth.text = profileParam.birthday

                try {
                    // The 17th character decides sex by parity: an odd digit such as 3 gives 1 and
                    // an even digit such as 4 gives 0.
                    val sexStr = idCardStr.substring(16, 17)
                    val sex = if (sexStr.toInt() % 2 == 0) 0 else 1  //  0表示女生，1表示男生
                    profileParam.sex = sex
                    // The gender listener is attached by the time the user types, so this check
                    // also runs it, which rewrites sex and may swap the default avatar.
                    binding.rgGender.check(if (sex == 0) R.id.rb_female else R.id.rb_male)

                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }

        })
        // Keeps profileParam.sex in step with the radio group. The default boy or girl avatar is
        // shown only while no avatar has been uploaded, so a real avatar is never replaced.
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_female) {
                profileParam.sex = 0
                if (profileParam.avatarUri.isNullOrEmpty()) {
                    binding.ivAvatar.setImageResource(com.tordania.common.R.drawable.common_ic_default_girl_avatar)
                }
            } else {
                profileParam.sex = 1
                if (profileParam.avatarUri.isNullOrEmpty()) {
                    binding.ivAvatar.setImageResource(com.tordania.common.R.drawable.common_ic_default_boy_avatar)
                }
            }

        }

        // Any selection other than married stores 0.
        binding.rgMaritalStatus.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_married) {
                profileParam.marriage = 1
            } else {
                profileParam.marriage = 0
            }
        }
        // These pickers live in the sections shown only when AppConfig.isEnabled(), apart from the
        // education picker.
        binding.tvWaistline.setOnClickListener { showWaistlinePicker(binding, it) }
        binding.tvBloodType.setOnClickListener { showBloodTypePicker(binding, it) }
        binding.tvResidentType.setOnClickListener { showResidentTypePicker(binding, it) }
        binding.tvProfession.setOnClickListener { showOccupationPicker(binding, it) }
        binding.tvEducationLevel.setOnClickListener { showEducationPicker(binding, it) }
        binding.tvPayment.setOnClickListener { showPaymentTypePicker(binding, it) }
        // The watchers below copy the free-text fields into profileParam on each edit; none of
        // these fields is checked by submitProfile.
        binding.etNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.nationality = s.toString()
            }
        })
        binding.tvNation.setOnClickListener { showNationPicker(binding, it) }
        binding.etNativePlace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.hometown = s.toString()
            }
        })
        binding.etRegisteredResidence.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.hometownAddress = s.toString()
            }
        })
        binding.etHomeAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.address = s.toString()
            }
        })

        binding.etFatherName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.fatherName = s.toString()
            }
        })
        binding.etMotherName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                profileParam.motherName = s.toString()
            }
        })
        // Sends the form through validation and then to one of two ViewModel calls, chosen by
        // refArchives.
        binding.btnOk.setOnClickListener { submitProfile(it) }
    }

    // ========== 点击事件 ==========


    /**
     * 编辑头像权限
     */
    private fun requestAvatarPermission(v: View) {
        // From Android 13 (TIRAMISU) the granular media permissions are requested; earlier
        // versions request READ_EXTERNAL_STORAGE. Both lists include CAMERA.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                "android.permission.CAMERA",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_IMAGES"
            )
        } else {
            listOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
        }
        // The callback only forwards the result, and the decision is made in
        // onAvatarPermissionResult.
        PermissionHelper.requestPermissions(this, permissions, "编辑头像") { allGranted, grantedList, deniedList ->
            onAvatarPermissionResult(allGranted, grantedList, deniedList)
        }
    }

    /**
     * 编辑头像权限回调
     */
    private fun onAvatarPermissionResult(granted: Boolean, grantedPermissions: List<String>, deniedPermissions: List<String>) {
        // The picker opens only when every requested permission is granted; a partial grant does
        // nothing and shows no message.
        if (granted) {
            showAvatarPicker() //权限已全部获取,打开相机,相册选择器
        }
    }

    /**
     * 显示编辑头像选择器
     */
    private fun showAvatarPicker() {
        // Item 0 starts the camera and item 1 opens the gallery. Both results come back through
        // onActivityResult.
        AlertDialog.Builder(this, com.tordania.common.R.style.Common_Theme_AlertDialog)
            .setItems(arrayOf("拍照", "从相册选一张")) { _, which ->
                when (which) {
                    0 -> ImagePicker.takePhoto(this)
                    1 -> ImagePicker.pickFromGallery(this)
                }
            }.show()
    }


    /**
     * 类型选择
     */
    private fun showIdCardTypePicker(binding: ActivityNewProfileBinding, view: View) {
        // The profile flow uses the static key and name arrays. The archive flow uses the server's
        // type list and passes its keys to the listener so the chosen index maps back to a key.
        if (!refArchives) {
            OptionPickerDialog(
                this,
                getString(R.string.select_type_of_id_card),
                ProfileOptions.ID_CARD_TYPE_NAMES,
                ProfileOptions.ID_CARD_TYPE_KEYS.indexOf(profileParam.type),
                IdCardTypeListener(binding, this)
            ).show()
        } else {
            // option is lateinit. Until option has been assigned, this picker and the others
            // below that read option do not open.
            if (!::option.isInitialized) return
            // Keys and descriptions come from the same list in the same order, so one index refers
            // to the same entry in both.
            val values = option.type.map { it.key }
            val descriptions = option.type.map { it.desc }

            OptionPickerDialog(
                this@NewProfileActivity,
                getString(R.string.select_type_of_id_card),
                descriptions,
                values.indexOf(profileParam.type),
                IdCardTypeWithNamesListener(binding, this, values)
            ).show()
        }

    }

    /**
     * 生日选择
     */
    private fun showBirthPicker(binding: ActivityNewProfileBinding, view: View) {
        // The picker opens on today's date unless a stored birthday parses with dateFormat.
        val calendar = Calendar.getInstance()
        val birthdayAliasStr = profileParam.birthday
        if (!birthdayAliasStr.isNullOrEmpty()) {
            val date = DateUtils.parse(birthdayAliasStr, dateFormat)
            if (date != null) {
                calendar.time = date
            }
        }
        DatePickerDialog(
            this, getString(R.string.select_birth), calendar, BirthdayListener(this, binding)
        ).show()
    }


    /**
     * 体重选择
     */
    private fun showWeightPicker(binding: ActivityNewProfileBinding, view: View) {
        // Opens at the stored weight or at 50 when it is unset, within 0 to 300 kg.
        NumberPickerDialog(
            this,
            getString(R.string.select_weight),
            profileParam.weight?.toFloat() ?: 50f,
            "kg",
            0..300,
            WeightPickerListener(this, binding)
        ).show()
    }

    /**
     * 身高选择
     */
    private fun showHeightPicker(binding: ActivityNewProfileBinding, view: View) {
        // Opens at the stored height or at 160 when it is unset, within 0 to 300 cm.
        NumberPickerDialog(
            this,
            getString(R.string.select_height),
            profileParam.height?.toFloat() ?: 160f,
            "cm",
            0..300,
            HeightPickerListener(this, binding)
        ).show()
    }

    /**
     * 从事职业
     */
    private fun showWorkTypePicker(binding: ActivityNewProfileBinding, view: View) {
        // Follows the same split as the certificate-type picker: static arrays on the profile
        // flow, server options on the archive flow.
        if (!refArchives) {
            OptionPickerDialog(
                this,
                getString(R.string.select_work_type),
                ProfileOptions.WORK_TYPE_NAMES,
                ProfileOptions.WORK_TYPE_KEYS.indexOf(profileParam.workType),
                WorkTypeListener(binding, this)
            ).show()
        } else {

            if (!::option.isInitialized) return
            val values = option.workType.map { it.key }
            val descriptions = option.workType.map { it.desc }
            OptionPickerDialog(
                this@NewProfileActivity,
                getString(R.string.select_work_type),
                descriptions,
                values.indexOf(profileParam.workType),
                WorkTypeWithNamesListener(binding, this, values)
            ).show()
        }

    }

    /**
     * 腰围选择
     */
    private fun showWaistlinePicker(binding: ActivityNewProfileBinding, view: View) {
        // The waistline is held as a string, so it is converted here. An empty or null value opens
        // at 60, within 0 to 500 cm.
        NumberPickerDialog(
            this,
            getString(R.string.select_waist_line),
            if (profileParam.waistline.isNullOrEmpty()) 60f else profileParam.waistline!!.toFloat(),
            "cm",
            0..500,
            WaistlinePickerListener(this, binding)
        ).show()
    }

    /**
     * 血型选择
     */
    private fun showBloodTypePicker(binding: ActivityNewProfileBinding, view: View) {
        // These option-driven pickers sit in layouts shown only when AppConfig.isEnabled(), under
        // which onLoadStateChanged requests the archive options.
        if (!::option.isInitialized) return
        // Keys and descriptions are taken from the same server list in order; the listener
        // receives the keys to map the chosen index back.
        val values = option.bloodType.map { it.key }
        val descriptions = option.bloodType.map { it.desc }
        OptionPickerDialog(
            this,
            getString(R.string.select_blood_type),
            descriptions,
            values.indexOf(profileParam.bloodType),
            BloodTypeListener(binding, this, values)
        ).show()
    }

    /**
     * 居住类型
     */
    private fun showResidentTypePicker(binding: ActivityNewProfileBinding, view: View) {
        // Same key and description pairing as the blood-type picker, using the resident-type list.
        if (!::option.isInitialized) return
        val values = option.residentType.map { it.key }
        val descriptions = option.residentType.map { it.desc }
        OptionPickerDialog(
            this,
            getString(R.string.select_resident_type),
            descriptions,
            values.indexOf(profileParam.residentType),
            ResidentTypeListener(binding, this, values)
        ).show()
    }

    /**
     * 职位选择
     */
    private fun showOccupationPicker(binding: ActivityNewProfileBinding, view: View) {

        // Same pairing, using the occupation list; the result is shown in the profession field.
        if (!::option.isInitialized) return
        val values = option.occupation.map { it.key }
        val descriptions = option.occupation.map { it.desc }
        OptionPickerDialog(
            this,
            getString(R.string.select_profession),
            descriptions,
            values.indexOf(profileParam.occupation),
            OccupationListener(binding, this, values)
        ).show()

    }

    /**
     * 学历选择
     */
    private fun showEducationPicker(binding: ActivityNewProfileBinding, view: View) {

        // Same pairing, using the educational list, stored as profileParam.education.
        if (!::option.isInitialized) return
        val values = option.educational.map { it.key }
        val descriptions = option.educational.map { it.desc }

        OptionPickerDialog(
            this,
            getString(R.string.select_education_level),
            descriptions,
            values.indexOf(profileParam.education),
            EducationListener(binding, this, values)
        ).show()

    }

    /**
     * 支付方式
     */
    private fun showPaymentTypePicker(binding: ActivityNewProfileBinding, view: View) {

        // Same pairing, using the medical payment-type list.
        if (!::option.isInitialized) return
        val values = option.medicalTreatmentPayType.map { it.key }
        val descriptions = option.medicalTreatmentPayType.map { it.desc }
        OptionPickerDialog(
            this,
            getString(R.string.select_work_type),
            descriptions,
            values.indexOf(profileParam.medicalTreatmentPayType),
            PaymentTypeListener(binding, this, values)
        ).show()

    }

    /**
     * 民族
     */
    private fun showNationPicker(binding: ActivityNewProfileBinding, view: View) {

        // Nations have no keys; the display name is both the stored value and the lookup for the
        // preselected row.
        OptionPickerDialog(
            this,
            getString(R.string.select_nation),
            ProfileOptions.NATION_NAMES,
            ProfileOptions.NATION_NAMES.indexOf(profileParam.nation),
            NationListener(binding, this)
        ).show()

    }


    /**
     * 提交修改的信息
     */
    private fun submitProfile(view: View) {
        // A missing sex defaults to 1 before the checks, matching the default used in initViews.
        if (profileParam.sex == null) profileParam.sex = 1  //  默认是男生
        // Required fields are checked in a fixed order: certificate number, name, birthday, phone,
        // height, weight, work type. Only the first missing one shows a toast, and nothing is
        // sent.
        if (profileParam.idcard.isNullOrEmpty()) {
            showToast(getString(com.tordania.common.R.string.please_enter_certificate_number))
            return
        }
        if (profileParam.username.isNullOrEmpty()) {
            showToast(getString(com.tordania.common.R.string.please_enter_name))
            return
        }
        if (profileParam.birthday.isNullOrEmpty()) {
            showToast(getString(R.string.select_birth))
            return
        }
        if (profileParam.mobile.isNullOrEmpty()) {
            showToast(getString(com.tordania.common.R.string.please_enter_phone_num))
            return
        }
        if (profileParam.height == null) {
            showToast(getString(R.string.select_height))
            return

        }
        if (profileParam.weight == null) {
            showToast(getString(R.string.select_weight))
            return
        }
        if (profileParam.workType.isNullOrEmpty()) {
            showToast(getString(R.string.select_work_type))
            return
        }
        // For type "5" or "birth_certificate" the certificate number is also sent as
        // birthCertificateNo; any other type clears that field to an empty string.
        if (profileParam.type == "5" || profileParam.type == "birth_certificate") {
            profileParam.birthCertificateNo = profileParam.idcard
        } else {
            profileParam.birthCertificateNo = ""
        }

        // The archive flow creates a new archive; the profile flow saves the user's own info. Each
        // has its own result observer.
        if (refArchives) {
            profileViewModel.newArchives(profileParam)
        } else {
            profileViewModel.saveUserInfo(profileParam)
        }


    }

    // ========== ViewModel 回调 ==========

    override fun initObservers() {

        /**
         * 保存个人信息
         */
        profileViewModel.saveUserInfoResult.observe(this, object : StateObserver<Any>() {
            // Shows or hides the shared loading dialog while the save request runs.
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            // A successful save marks the session as not logged in and starts a login refresh;
            // navigation happens only when loginUserInfoData succeeds.
            override fun onSuccess(data: Any?) {
                TimeProvider.setLoggedIn(false)
                commonViewModel.refreshLogin()

            }

            override fun onFailed(code: Int, message: String?) {
                // Failure messages are shown only when present; a null message gives no feedback.
                message?.let { setDialogMessage(it) }
            }
        })
        profileViewModel.newArchivesResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            // The archive flow ends by returning RESULT_OK to the caller and closing this screen.
            override fun onSuccess(data: Any?) {
                setResult(RESULT_OK)
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { setDialogMessage(it) }
            }
        })

        // This observer is what fills option for the option-driven pickers.
        profileViewModel.archivesOptionData.observe(this, ArchivesOptionObserver(this))

        commonViewModel.loginUserInfoData.observe(this, object : StateObserver<LoginUserInfoBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            // Stores the refreshed user info, refreshes UserSession and opens the home route. A
            // success with null data does nothing, and the user stays on this screen.
            override fun onSuccess(data: LoginUserInfoBean?) {
                data?.let {
                    TimeProvider.setUserInfo(it.appUserInfo)
                    UserSession.refresh()

                    //  跳转主页
                    Router.navigate("/home/main")
                }
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { setDialogMessage(it) }
            }
        })

        commonViewModel.uploadFileData.observe(this, object : StateObserver<UploadFileBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            // Stores the returned relative path as avatarUri, which also stops the gender listener
            // from replacing the picture. The image is loaded from imageBaseUrl plus that path,
            // with corners rounded by 12 dp converted to pixels.
            override fun onSuccess(data: UploadFileBean?) {
                data?.let {
                    profileParam.avatarUri = it.filePath

                    binding.ivAvatar.load(ServerConfig.imageBaseUrl() + it.filePath) {
                        transformations(RoundedCornersTransformation(DpConverter.dpToPx(this@NewProfileActivity, 12f).toFloat()))
                    }

                }

            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { setDialogMessage(it) }
            }
        })
    }

    // ========== 相机/相册回调 ==========

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results stop here, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // Code 1 passes the Uri carried in the result to cropImage; a result without one is
            // ignored.
            1 -> data?.data?.let { uri ->
                ImagePicker.cropImage(this, uri)
            }

            // Code 2 calls cropImage without a Uri.
            2 -> {
                ImagePicker.cropImage(this)
            }

            // Code 3 uploads ImagePicker.currentFile(), but only when the result carries a data
            // Uri.
            3 -> {
                if (data != null && data.data != null) {
                    commonViewModel.uploadFile(ImagePicker.currentFile())
                }
            }
        }
    }

    // ========== 选择回调 ==========

    private inner class IdCardTypeListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity) :
        OptionPickerDialog.OnOptionSelectedListener {
        /**
         * The index is applied to ID_CARD_TYPE_KEYS, so it relies on ID_CARD_TYPE_NAMES listing
         * the same entries in the same order.
         */
        override fun onOptionSelected(index: Int, text: String) {
            profileParam.type = ProfileOptions.ID_CARD_TYPE_KEYS[index]
            binding.tvCertificateType.text = text
        }
    }

    private inner class IdCardTypeWithNamesListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity,
        val values: List<String>) : OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            // Maps the chosen index back through the server keys captured when the picker opened.
            profileParam.type = values[index]
            binding.tvCertificateType.text = text
        }
    }

    private inner class BirthdayListener(val activity: NewProfileActivity, val binding: ActivityNewProfileBinding) :
        DatePickerDialog.OnDateSelectedListener {
        override fun onDateSelected(date: Calendar) {
            // Stored in dateFormat so showBirthPicker and submitProfile read the same string.
            profileParam.birthday = DateUtils.format(date.timeInMillis, dateFormat)
            binding.tvBirth.text = profileParam.birthday
        }
    }

    private inner class WeightPickerListener(val activity: NewProfileActivity, val binding: ActivityNewProfileBinding) :
        NumberPickerDialog.OnValueSelectedListener {
        override fun onValueSelected(value: Float) {
            // The weight is stored as a Double while the label shows it truncated, for example
            // 62.7 becomes "62kg".
            profileParam.weight = value.toDouble()
            binding.tvWeight.text = "${value.toInt()}kg"
        }
    }

    private inner class HeightPickerListener(val activity: NewProfileActivity, val binding: ActivityNewProfileBinding) :
        NumberPickerDialog.OnValueSelectedListener {
        override fun onValueSelected(value: Float) {
            // The height is stored as a Double, and the label is truncated the same way as weight.
            profileParam.height = value.toDouble()
            binding.tvHeight.text = "${value.toInt()}cm"
        }
    }

    private inner class WaistlinePickerListener(val activity: NewProfileActivity, val binding: ActivityNewProfileBinding) :
        NumberPickerDialog.OnValueSelectedListener {
        override fun onValueSelected(value: Float) {
            // The waistline is stored as the truncated integer text, for example 72.8 is stored as
            // "72", and it is parsed again when the picker next opens.
            profileParam.waistline = value.toInt().toString()
            binding.tvWaistline.text = "${value.toInt()}cm"
        }
    }

    private inner class WorkTypeListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity) :
        OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            // Relies on WORK_TYPE_NAMES and WORK_TYPE_KEYS being aligned by index.
            profileParam.workType = ProfileOptions.WORK_TYPE_KEYS[index]
            binding.tvWorkType.text = text
        }
    }

    private inner class WorkTypeWithNamesListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity,
        val values: List<String>) : OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            // Uses the server work-type keys from the archive flow's picker.
            profileParam.workType = values[index]
            binding.tvWorkType.text = text
        }
    }

    private inner class BloodTypeListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity,
        val values: List<String>) : OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            // Each of these option listeners stores the key at the chosen index and shows the
            // chosen description.
            profileParam.bloodType = values[index]
            binding.tvBloodType.text = text
        }
    }

    private inner class ResidentTypeListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity,
        val values: List<String>) : OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            profileParam.residentType = values[index]
            binding.tvResidentType.text = text
        }
    }

    private inner class OccupationListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity,
        val values: List<String>) : OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            profileParam.occupation = values[index]
            binding.tvProfession.text = text
        }
    }

    private inner class EducationListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity,
        val values: List<String>) : OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            profileParam.education = values[index]
            binding.tvEducationLevel.text = text
        }
    }

    private inner class PaymentTypeListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity,
        val values: List<String>) : OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            profileParam.medicalTreatmentPayType = values[index]
            binding.tvPayment.text = text
        }
    }

    private inner class NationListener(val binding: ActivityNewProfileBinding, val activity: NewProfileActivity) :
        OptionPickerDialog.OnOptionSelectedListener {
        override fun onOptionSelected(index: Int, text: String) {
            // Stores the display text itself, because nations have no separate keys.
            profileParam.nation = text
            binding.tvNation.text = text
        }
    }

    /**
     * The server's option lists for the archive path's pickers.
     */
    private inner class ArchivesOptionObserver(val activity: NewProfileActivity) : StateObserver<ArchivesOptionBean>() {
        /**
         * Shows or hides the loading dialog while the option request runs.
         */
        override fun onLoading(loading: Boolean) {
            updateLoadingDialog(loading)
        }

        override fun onSuccess(data: ArchivesOptionBean?) {
            // A success with null data leaves option unassigned, so the option-driven pickers stay
            // closed.
            data?.let { option = it }
        }

        override fun onFailed(code: Int, message: String?) {
            message?.let { setDialogMessage(it) }
        }
    }
}
