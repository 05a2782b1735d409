/*
 * Opens a screen that hosts MyProfileFragment in a common fragment container. It is started with
 * an ArchivesInfoBean put under the "data" extra.
 */
package com.tordania.main.ui.profile.activity

import android.content.Context
import android.content.Intent
import com.tordania.common.R
import com.tordania.common.databinding.CommonActivityFragmentContainerBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.main.ui.profile.bean.ArchivesInfoBean
import com.tordania.main.ui.profile.fragment.MyProfileFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyProfileActivity : Hilt_MyProfileActivity<CommonActivityFragmentContainerBinding>() {

    companion object {
        fun start(context: Context, data: ArchivesInfoBean) {
            val intent = Intent(context, MyProfileActivity::class.java)
            // The bean goes in as a Parcelable or Serializable extra under the key "data".
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): CommonActivityFragmentContainerBinding {
        return CommonActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun CommonActivityFragmentContainerBinding.initView() {
        // Adds the fragment only when the container is empty. After recreation the fragment
        // manager has already restored one, and adding another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, MyProfileFragment())
                .commit()
        }
    }
}
