/*
 * Pages through the doctor's signed users with the view model and an optional search keyword. Each
 * request goes through load(page), which always sends the current keyword. The signUserList
 * observer replaces the list for page 1 and appends for later pages. It also sets the total, turns
 * load-more on or off from the server's page count, and picks the empty or content state. Search
 * and clear both reset to page 1.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.main.R
import com.tordania.main.databinding.FragmentDoctorUserListBinding
import com.tordania.main.ui.doctor.activity.SignUserArchivesActivity
import com.tordania.main.ui.doctor.activity.UserSignDetailActivity
import com.tordania.main.ui.doctor.adapter.SignUserListAdapter
import com.tordania.main.ui.doctor.bean.SignUserBean
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 签约用户: the doctor's signed users, 20 a page; search by name or phone (trimmed; clearing the box
 * lists all again). Pull to reload, scroll on for the next page. A row's sign-detail button opens
 * the signing's detail, its archives button the signed user's pages (the user's id is the archive's).
 */
@AndroidEntryPoint(BaseFragment::class)
class DoctorUserListFragment : Hilt_DoctorUserListFragment<FragmentDoctorUserListBinding>() {

    companion object {
        /**
         * Used both as the request size and to work out the next page number from the rows already
         * held.
         */
        private const val PAGE_SIZE = 20
    }

    private val viewModel: DoctorViewModel by viewModels()
    private val listAdapter = SignUserListAdapter()
    /**
     * An empty string means no filter. It is sent with every page, so load-more stays inside the
     * current search.
     */
    private var keyword = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDoctorUserListBinding {
        return FragmentDoctorUserListBinding.inflate(inflater, container, false)
    }

    override fun FragmentDoctorUserListBinding.initView() {
        userList.layoutManager = LinearLayoutManager(requireContext())
        userList.adapter = listAdapter
        // The detail opens only when the row has a serviceInfoId; otherwise the tap does nothing.
        listAdapter.addOnItemChildClickListener(R.id.btn_sign_detail) { _, _, position ->
            listAdapter.getItem(position)?.serviceInfoId?.let { UserSignDetailActivity.start(requireContext(), it) }
        }
        listAdapter.addOnItemChildClickListener(R.id.btn_archives) { _, _, position ->
            listAdapter.getItem(position)?.let {
                // Builds a MemberBean from the row. The row's id becomes memberArchivesId and its
                // name becomes username.
                SignUserArchivesActivity.start(requireContext(), MemberBean(memberId = it.memberId, memberArchivesId = it.id,
                    idcard = it.idcard, username = it.name, sex = it.sex, age = it.age, birthday = it.birthday))
            }
        }
        // Pull-to-refresh reloads page 1 with the current keyword.
        refreshLayout.setOnRefreshListener { load(1) }
        refreshLayout.setOnLoadMoreListener {
            // Rounds up the rows already shown to whole pages and asks for the next one. With 40
            // rows, (40+19)/20 = 2, so page 3 is requested; with 45 rows, (45+19)/20 = 3, so page
            // 4.
            load((listAdapter.items.size + PAGE_SIZE - 1) / PAGE_SIZE + 1)
        }
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchEdit.text.toString().trim().isNotEmpty()) {
                keyword = searchEdit.text.toString().trim()
                load(1)
            }
            // Returns true for every action, so the editor never handles any action itself.
            true
        }
        searchEdit.doAfterTextChanged {
            // Clearing the box reloads only when a keyword was in use, so later empty edits do not
            // repeat the request.
            if (it.isNullOrEmpty() && keyword.isNotEmpty()) {
                keyword = ""
                load(1)
            }
        }
    }

    override fun initObservers() {
        viewModel.signUserList.observe(this, object : ViewStateObserver<PageResponse<SignUserBean>>() {
            override fun onDataReceived(data: PageResponse<SignUserBean>?) {
                // Both the refresh and load-more indicators are finished before the null check,
                // whichever one started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                data ?: return
                val records = data.records.orEmpty()
                // A current page of 1 or less replaces the rows; any later page appends to them.
                if (data.current <= 1) listAdapter.submitList(records) else listAdapter.addAll(records)
                binding.userCount.text = data.total.toString()
                // Load-more stays on while current < pages. For example, page 2 of 3 allows one
                // more load.
                binding.refreshLayout.setEnableLoadMore(data.current < data.pages)
                // Emptiness is judged on every row the adapter holds, not only this page's rows.
                if (listAdapter.items.isEmpty()) showEmpty() else showContent()
            }
        })
    }

    override fun onLoadStateChanged() {
        load(1)
    }

    private fun load(page: Int) {
        // Every request goes through here, so paging and searching share the same keyword and
        // PAGE_SIZE.
        viewModel.getSignUserList(page, PAGE_SIZE, keyword)
    }
}
