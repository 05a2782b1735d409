/*
 * Works as a two-pane picker. Loading tenants fills the left list and selects the first tenant,
 * which loads that tenant's institutions into the right list. Tapping an institution fetches its
 * details; on success its id, code, name and phone go into TimeProvider, the login route opens and
 * this screen closes. All three requests go through InstViewModel, and their results return
 * through the three StateObservers registered in initObservers.
 */
package com.tordania.user.ui.institution.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.manager.TimeProvider
import com.tordania.common.router.Router
import com.tordania.common.ui.BaseActivity
import com.tordania.user.R
import com.tordania.user.databinding.ActivityChooseInstitutionBinding
import com.tordania.user.ui.institution.adapter.InstListAdapter
import com.tordania.user.ui.institution.adapter.TenantListAdapter
import com.tordania.user.ui.institution.bean.InstInfoBean
import com.tordania.user.ui.institution.bean.InstitutionBean
import com.tordania.user.ui.institution.bean.TenantBean
import com.tordania.user.ui.institution.viewmodel.InstViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Choose a tenant (left), then one of its institutions (right). The chosen institution is kept in
 * TimeProvider and the login page follows.
 */
@Route(path = "/user/inst")
@AndroidEntryPoint(BaseActivity::class)
class ChooseInstitutionActivity : Hilt_ChooseInstitutionActivity<ActivityChooseInstitutionBinding>() {

    private val instViewModel: InstViewModel by viewModels()
    /**
     * The adapters live as long as the activity. The tenant adapter also holds which row is
     * selected.
     */
    private val tenantAdapter = TenantListAdapter()
    private val instAdapter = InstListAdapter()

    override fun createBinding(): ActivityChooseInstitutionBinding {
        return ActivityChooseInstitutionBinding.inflate(layoutInflater)
    }

    override fun ActivityChooseInstitutionBinding.initView() {
        title = getString(R.string.choose_institution)
        rvTenant.layoutManager = LinearLayoutManager(this@ChooseInstitutionActivity)
        rvTenant.adapter = tenantAdapter
        rvInst.layoutManager = LinearLayoutManager(this@ChooseInstitutionActivity)
        rvInst.adapter = instAdapter
        tenantAdapter.setOnItemClickListener { _, _, position -> selectTenant(position) }
        // getItem can yield null, so a tap on a position with no item sends no request.
        instAdapter.setOnItemClickListener { _, _, position ->
            instAdapter.getItem(position)?.let { instViewModel.getInstInfo(it.id) }
        }
        // A pull reloads the tenant list. Its success handler then re-selects the first tenant, so
        // any earlier tenant choice is dropped.
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
    }

    /**
     * Returns early when there is no tenant at the position. An empty tenant list therefore loads
     * no institutions and leaves the selection as it was.
     */
    private fun selectTenant(position: Int) {
        val tenant = tenantAdapter.getItem(position) ?: return
        tenantAdapter.selectedPosition = position
        // Every row is rebound, so both the old and the new row can reflect the changed
        // selectedPosition.
        tenantAdapter.notifyDataSetChanged()
        instViewModel.getInstitutionList(tenant.code)
    }

    override fun initObservers() {
        // Only the tenant request drives the swipe-refresh spinner; the other two requests use the
        // loading dialog.
        instViewModel.getTenantListResult().observe(this, object : StateObserver<List<TenantBean>>() {
            override fun onLoading(loading: Boolean) {
                binding.refreshLayout.isRefreshing = loading
            }

            override fun onSuccess(data: List<TenantBean>?) {
                tenantAdapter.submitList(data)
                // A new tenant list always starts with its first tenant selected, so the right
                // list matches the left selection at once.
                selectTenant(0)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showDialogTip(it) }
            }
        })
        instViewModel.getInstitutionPage().observe(this, object : StateObserver<PageResponse<InstitutionBean>>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: PageResponse<InstitutionBean>?) {
                instAdapter.submitList(data?.records)
            }

            // An empty result clears the right list, so institutions of the previously selected
            // tenant do not stay on screen.
            override fun onEmpty() {
                instAdapter.submitList(emptyList())
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showDialogTip(it) }
            }
        })
        instViewModel.getInstInfoResult().observe(this, object : StateObserver<InstInfoBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: InstInfoBean?) {
                if (data == null) return
                // Missing fields are stored as empty strings, so TimeProvider never receives null
                // here.
                TimeProvider.setInstitutionId(data.id ?: "")
                TimeProvider.setInstitutionCode(data.code ?: "")
                TimeProvider.setInstitutionName(data.name ?: "")
                TimeProvider.setInstitutionPhone(data.phone ?: "")
                // Navigation happens only after all four values are stored, because
                // LoginRepository.getSmsCode reads the institution id back from TimeProvider.
                Router.navigate("/user/login")
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showDialogTip(it) }
            }
        })
    }

    override fun onLoadStateChanged() {
        instViewModel.getTenantList()
    }
}
