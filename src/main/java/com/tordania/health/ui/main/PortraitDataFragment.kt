/*
 * Loads today's health summary of one member and fills the three progress blocks and the card grid
 * from it. The member comes from the "data" argument and is replaced when a switch-member event
 * arrives; every reload goes through onLoadStateChanged. Tapping "more" fetches the card
 * catalogue, and chooseCards shows it in a multi-choice dialog. Saving the choice reports through
 * healthDataSaveStatus, which triggers a reload, as does any health refresh event.
 */
package com.tordania.health.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.DateUtils
import com.tordania.common.bean.MemberBean
import com.tordania.common.event.SwitchMemberEvent
import com.tordania.common.manager.CurrentUser
import com.tordania.common.manager.TimeProvider
import com.tordania.common.manager.UserManager
import com.tordania.common.ui.BaseFragment
import com.tordania.common.widget.dialog.CommonMultiChooseDialog
import com.tordania.health.R
import com.tordania.health.bean.HealthDataBean
import com.tordania.health.bean.HealthDataParam
import com.tordania.health.bean.HealthItemBean
import com.tordania.health.bean.HealthItemListParam
import com.tordania.health.bean.PeopleArchBean
import com.tordania.health.databinding.FragmentPortraitDataBinding
import com.tordania.health.ui.bo.activity.BloodOxygenActivity
import com.tordania.health.ui.bp.activity.BloodPressureActivity
import com.tordania.health.ui.bs.activity.BloodSugarActivity
import com.tordania.health.ui.diet.activity.DietActivity
import com.tordania.health.ui.heartrate.activity.HeartRateActivity
import com.tordania.health.ui.hrv.activity.HrvActivity
import com.tordania.health.ui.sleep.activity.SleepActivity
import com.tordania.health.ui.step.activity.StepActivity
import com.tordania.health.ui.stress.activity.StressActivity
import com.tordania.health.ui.temp.activity.TemperatureActivity
import com.tordania.health.ui.water.activity.WaterActivity
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Date

/**
 * The home tab's health summary of the member in "data": today's steps, diet and drink against
 * their targets, and a card per measure. A card opens its measure's page (card types are the
 * measures' refresh event types); "more" chooses the cards shown; any saved measure reloads the
 * summary.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
@Route(path = "/health/portrait")
class PortraitDataFragment : Hilt_PortraitDataFragment<FragmentPortraitDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val adapter = PortraitItemDataAdapter()

    /**
     * Set in initView and replaced by onSwitchMemberEvent; member() and the requests read it on
     * each call, so they follow a switch.
     */
    private lateinit var user: CurrentUser

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPortraitDataBinding.inflate(inflater, container, false)

    override fun FragmentPortraitDataBinding.initView() {
        // A missing "data" argument throws here.
        user = requireArguments().getParcelable("data")!!
        // Two cards per row.
        rvHealthData.layoutManager = GridLayoutManager(requireContext(), 2)
        rvHealthData.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { open(it.type) }
        }
        layoutStep.setOnClickListener { StepActivity.start(requireContext(), member()) }
        layoutDrink.setOnClickListener { WaterActivity.start(requireContext(), member()) }
        layoutDiet.setOnClickListener { DietActivity.start(requireContext(), member()) }
        tvMore.setOnClickListener { viewModel.getHealthItemList() }
    }

    /** The member shown, as the measure pages take it; entries by hand only for the user's own. */
    private fun member() = MemberBean(
        avatar = null, birthday = null, color = null, customTagId = null, height = null,
        id = user.currentUserId, idcard = null, memberId = user.currentUserId, refMemberId = null,
        remark = null, self = user.currentUserId == TimeProvider.getUserInfo()?.id, sex = null,
        username = null, weight = null, workType = null, tagName = null,
        memberArchivesId = user.memberArchivesId, age = null, refDelStatus = null
    )

    /**
     * Any type without a branch here opens nothing.
     */
    private fun open(type: Int) {
        val context = requireContext()
        when (type) {
            4 -> SleepActivity.start(context, member())
            6 -> BloodPressureActivity.start(context, member())
            7 -> HeartRateActivity.start(context, member())
            8 -> BloodSugarActivity.start(context, member())
            9 -> BloodOxygenActivity.start(context, member())
            10 -> TemperatureActivity.start(context, member())
            13 -> HrvActivity.start(context, member())
            14 -> StressActivity.start(context, member())
        }
    }

    /**
     * Truncates toward zero and is not capped: 6500 of 8000 steps gives 81, and 12000 of 8000
     * gives 150. A zero or negative target gives 0 instead of dividing by it.
     */
    private fun percent(value: Double, target: Double) = if (target > 0) (value * 100 / target).toInt() else 0

    override fun initObservers() {
        viewModel.healthData.observe(this, object : ViewStateObserver<HealthDataBean>() {
            override fun onDataReceived(data: HealthDataBean?) {
                showContent()
                // A null summary leaves the previous values on screen.
                data ?: return
                binding.tvStepCount.text = data.step.toString()
                binding.tvStepProgress.text = "${percent(data.step.toDouble(), data.targetStep.toDouble())}%"
                binding.pbStep.progress = percent(data.step.toDouble(), data.targetStep.toDouble())
                binding.tvDietCount.text = data.intakeCalorie.toInt().toString()
                binding.tvDietProgress.text = "${percent(data.intakeCalorie, data.standardCalorie)}%"
                binding.pbDiet.progress = percent(data.intakeCalorie, data.standardCalorie)
                binding.tvDrinkCount.text = data.currentDrink.toInt().toString()
                binding.tvDrinkProgress.text = "${percent(data.currentDrink, data.targetDrink)}%"
                binding.pbDrink.progress = percent(data.currentDrink, data.targetDrink)
                // Only cards flagged showed == 1 make the grid; a null card list empties it.
                adapter.submitList(data.cardList.orEmpty().filter { it.showed == 1 })
            }
        })
        viewModel.healthItemList.observe(this, object : ViewStateObserver<List<HealthItemBean>>() {
            override fun onDataReceived(data: List<HealthItemBean>?) {
                showContent()
                chooseCards(data.orEmpty())
            }
        })
        viewModel.healthDataSaveStatus.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                // Any save result reloads the summary, so a new card choice shows at once.
                onLoadStateChanged()
            }
        })
    }

    /** The cards to choose from, the shown ones selected; OK saves the choice. */
    private fun chooseCards(items: List<HealthItemBean>) {
        // Indices of the cards shown now, used as the dialog's starting selection.
        val selects = items.indices.filter { items[it].showed == 1 }.toMutableList()
        CommonMultiChooseDialog(requireContext(), getString(R.string.health_cards_shown), items.map { it.name }, selects) {
            // The callback reads selects, so the saved flags are whatever that list holds when OK
            // is pressed.
            viewModel.saveHealthItemList(HealthItemListParam().apply {
                memberId = user.currentUserId
                // Every card is sent with its own type and sequence, not only the selected ones;
                // only showed depends on the choice.
                cardList = items.mapIndexed { i, item ->
                    HealthItemListParam.CardBean().apply {
                        type = item.type
                        sequence = item.sequence
                        showed = if (i in selects) 1 else 0
                    }
                }
            })
        }.show()
    }

    override fun onLoadStateChanged() {
        viewModel.getHealthData(HealthDataParam().apply {
            memberId = user.currentUserId
            memberArchivesId = user.memberArchivesId
            // The date is always today on the device clock, and the profile sent is the logged-in
            // user's, even while another member is shown.
            queryDate = DateUtils.format(Date(), "yyyy-MM-dd")
            peopleArch = PeopleArchBean(TimeProvider.getUserInfo())
        })
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Reacts to every event type, since each measure feeds the summary.
        onLoadStateChanged()
    }

    /** The home's header chose another member: the summary is theirs from now on. */
    @Subscribe
    fun onSwitchMemberEvent(event: SwitchMemberEvent) {
        // The new current user is read before the reload, so the request carries the new ids.
        user = UserManager.getCurrentUser()
        onLoadStateChanged()
    }
}
