/*
 * Shows one day's drinks for the member passed in. Loading always runs in order:
 * onLoadStateChanged asks for the water target, and the target observer stores it and then asks
 * for the shown day's drinks. The day observer replaces the drinks list, refreshes the list and
 * draws progress against the stored target. On the member's own page, adding a cup, changing the
 * target or cup capacity, and swipe-deleting a drink all report through SavedObserver. That
 * observer posts event 3, which this fragment handles by starting the load again.
 */
package com.tordania.health.ui.water.fragment

import android.graphics.Color
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.DateUtils
import com.tordania.base.utils.postEvent
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.common.widget.dialog.InputDialog
import com.tordania.health.R
import com.tordania.health.bean.PostWaterParam
import com.tordania.health.bean.WaterDayDateBean
import com.tordania.health.bean.WaterTargetBean
import com.tordania.health.bean.WaterTargetParam
import com.tordania.health.databinding.FragmentWaterDayBinding
import com.tordania.health.databinding.ItemDrinkWaterRecordBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.tordania.widget.swipemenulistview.SwipeMenuItem
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Date

/**
 * One day's drinks against the daily target: the cup fills as cups are logged. The member's own
 * page logs a cup of the set capacity, sets the target and the cup capacity, and a drink swiped
 * aside is deleted. A change posts Event(3) (guess: water's refresh type).
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class WaterDayFragment : Hilt_WaterDayFragment<FragmentWaterDayBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var member: MemberBean

    /**
     * Holds defaults until the first target arrives; the add button and both dialogs read it.
     */
    private var target = WaterTargetBean()

    /**
     * Replaced as a whole by each day load; the adapter and the swipe delete index into it.
     */
    private var drinks = listOf<WaterDayDateBean.DrinkWater>()

    companion object {
        fun newInstance(member: MemberBean) = WaterDayFragment().apply {
            arguments = bundleOf("member" to member)
        }
    }

    private val adapter = object : BaseAdapter() {
        override fun getCount() = drinks.size
        override fun getItem(position: Int) = drinks[position]
        override fun getItemId(position: Int) = position.toLong()
        // Each call inflates a new row, and a null capacity shows as "0ml".
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = ItemDrinkWaterRecordBinding.inflate(layoutInflater, parent, false)
            item.drink.text = "${drinks[position].capacity ?: 0}ml"
            item.time.text = drinks[position].recordTime
            return item.root
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWaterDayBinding.inflate(inflater, container, false)

    override fun FragmentWaterDayBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        // Day mode, so formatCurrDate gives the single day to load.
        dateSwitch.dateType = 0
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        listView.adapter = adapter
        // A null self counts as not own, which hides the add button and leaves out the swipe menu
        // and the edit clicks.
        val own = member.self == true
        ivWaterAdd.visibility = if (own) View.VISIBLE else View.GONE
        if (own) {
            listView.setMenuCreator { menu ->
                menu.addMenuItem(SwipeMenuItem(requireContext()).apply {
                    setTitle(getString(R.string.delete))
                    setTitleColor(Color.WHITE)
                    setBackground(com.tordania.common.R.color.color_FE3534)
                    setWidth(180)
                })
            }
            listView.setOnMenuItemClickListener { position, _, _ ->
                drinks[position].id?.let { viewModel.deleteWaterRecord(it) }
                false
            }
            ivWaterAdd.setOnClickListener {
                viewModel.postWater(PostWaterParam().apply {
                    // One tap logs one cup of the current capacity at the current time.
                    capacity = target.glassCapacity.toDouble()
                    recordTime = DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss")
                    memberId = member.memberId
                    memberArchivesId = member.memberArchivesId
                    organizationId = TimeProvider.getInstitutionId()
                })
            }
            // Each dialog changes one value and resends the other as it is; with target 2000 and
            // cup 250, entering 1500 here sends (1500, 250).
            layoutWaterTarget.setOnClickListener { askTarget(R.string.water_target, target.target) { setTarget(it, target.glassCapacity) } }
            layoutCupCapacity.setOnClickListener { askTarget(R.string.water_cup_capacity, target.glassCapacity) { setTarget(target.target, it) } }
        }
    }

    /**
     * Opens with the current value; text that does not parse as an Int keeps the dialog open and
     * nothing is saved.
     */
    private fun askTarget(title: Int, value: Int, save: (Int) -> Unit) {
        InputDialog.Builder(requireContext())
            .setTitle(getString(title))
            .setUnit("ml")
            .setContent(value.toString())
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setPositiveButton("") { text, dialog ->
                text.toIntOrNull()?.let {
                    save(it)
                    dialog.dismiss()
                }
            }
            .create()
            .show()
    }

    /**
     * Both values always go together, with the member's ids and the institution.
     */
    private fun setTarget(target: Int, glassCapacity: Int) {
        viewModel.setWaterTarget(WaterTargetParam().apply {
            this.target = target
            this.glassCapacity = glassCapacity
            memberId = member.memberId
            memberArchivesId = member.memberArchivesId
            organizationId = TimeProvider.getInstitutionId()
        })
    }

    /**
     * The percentage uses integer division, so 750 of 2000 shows 37. A target of 0 shows 0 and
     * avoids dividing by zero.
     */
    private fun showProgress(total: Int) {
        binding.tvWaterValue.text = total.toString()
        binding.cupView.setMaxProgress(target.target)
        binding.cupView.setProgress(total)
        binding.tvDrinkProgressDesc.text = getString(R.string.water_progress_desc,
            if (target.target > 0) total * 100 / target.target else 0)
    }

    /** A change saved here: the day and the summary reload, a refusal shows the message. */
    private inner class SavedObserver<T> : ViewStateObserver<T>() {
        /**
         * The data is not used, so one class serves the three save results of different types.
         */
        override fun onDataReceived(data: T?) {
            postEvent(HealthDateRefreshEvent(3))
        }

        override fun onLoading(visible: Boolean) {
            if (visible) showLoadingDialog() else dismissLoadingDialog()
        }

        override fun onFailed(code: Int, msg: String?) {
            msg?.let { com.tordania.base.ktx.showToast(it) }
        }
    }

    override fun initObservers() {
        viewModel.waterTarget.observe(this, object : ViewStateObserver<WaterTargetBean>() {
            override fun onDataReceived(data: WaterTargetBean?) {
                // A null reply falls back to the defaults, so the progress maths still has a
                // target.
                target = data ?: WaterTargetBean()
                binding.tvWaterTarget.text = target.target.toString()
                binding.tvCupCapacity.text = target.glassCapacity.toString()
                // The day's drinks are asked for only after the target is stored, so showProgress
                // measures against it.
                viewModel.getDayWaterData(binding.dateSwitch.formatCurrDate(), member.memberId!!,
                    member.memberArchivesId!!, TimeProvider.getInstitutionId())
            }
        })
        viewModel.waterDayData.observe(this, object : ViewStateObserver<WaterDayDateBean>() {
            override fun onDataReceived(data: WaterDayDateBean?) {
                showContent()
                // A null bean or list empties the list.
                drinks = data?.drinkWaterList.orEmpty()
                adapter.notifyDataSetChanged()
                showProgress(data?.totalCapacity ?: 0)
            }
        })
        // Adding a drink, setting the target and deleting a drink each get their own instance.
        viewModel.postWaterResult.observe(this, SavedObserver())
        viewModel.waterTargetText.observe(this, SavedObserver())
        viewModel.waterRecordResult.observe(this, SavedObserver())
    }

    /** The target first (the day's progress is measured against it), then the day's drinks. */
    override fun onLoadStateChanged() {
        // Both ids are required; a member without them throws here.
        viewModel.getWaterTarget(member.memberId!!, member.memberArchivesId!!)
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Type 3 is the type SavedObserver posts here and that WaterChartDataFragment also reloads
        // on. Other types are ignored.
        if (event.type == 3) onLoadStateChanged()
    }
}
