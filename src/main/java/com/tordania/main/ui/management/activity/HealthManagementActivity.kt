/*
 * Serves as a menu of six entries. Each click listener starts its own management screen with an
 * explicit Intent that carries no extras, and this activity stays on the back stack underneath. No
 * state is kept here, so entries can be reordered or removed independently.
 */
package com.tordania.main.ui.management.activity

import android.content.Intent
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityHealthManagementBinding

class HealthManagementActivity : BaseActivity<ActivityHealthManagementBinding>() {

    override fun createBinding() = ActivityHealthManagementBinding.inflate(layoutInflater)

    override fun ActivityHealthManagementBinding.initView() {
        // this@HealthManagementActivity is needed because, inside the binding extension, a bare
        // this refers to the binding, which is not a Context.
        service.setOnClickListener {
            startActivity(Intent(this@HealthManagementActivity, ManagementServiceActivity::class.java))
        }
        plan.setOnClickListener {
            startActivity(Intent(this@HealthManagementActivity, ManagementPlanActivity::class.java))
        }
        followUp.setOnClickListener {
            startActivity(Intent(this@HealthManagementActivity, ManagementFollowUpActivity::class.java))
        }
        specialist.setOnClickListener {
            startActivity(Intent(this@HealthManagementActivity, ManagementSpecialistActivity::class.java))
        }
        review.setOnClickListener {
            startActivity(Intent(this@HealthManagementActivity, ManagementReviewActivity::class.java))
        }
        scale.setOnClickListener {
            startActivity(Intent(this@HealthManagementActivity, ManagementScaleActivity::class.java))
        }
    }

}
