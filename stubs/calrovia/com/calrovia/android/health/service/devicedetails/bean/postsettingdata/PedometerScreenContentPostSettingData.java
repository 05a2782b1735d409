package com.calrovia.android.health.service.devicedetails.bean.postsettingdata;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PedometerScreenContentPostSettingData extends PostSettingData<PedometerSceenContent> {

    /** The pages this screen edits, in the band's order. */
    private static final List<PedometerSceenContent.PedometerPage> PAGES = Arrays.asList(
            PedometerSceenContent.PedometerPage.TIME, PedometerSceenContent.PedometerPage.STEP, PedometerSceenContent.PedometerPage.HEARTRATE, PedometerSceenContent.PedometerPage.WEATHER, PedometerSceenContent.PedometerPage.BATTERY, PedometerSceenContent.PedometerPage.CALORIE, PedometerSceenContent.PedometerPage.DISTANCE, PedometerSceenContent.PedometerPage.AliPay);
    private final List<PageItem> adapterDataList = new ArrayList<>();
    private final List<PedometerSceenContent.PedometerPage> otherPages = new ArrayList<>();

    public static PedometerScreenContentPostSettingData fromSetting(PedometerSceenContent setting) {
        PedometerScreenContentPostSettingData data = new PedometerScreenContentPostSettingData();
        List<PedometerSceenContent.PedometerPage> shown = setting == null || setting.getPedometerPages() == null
                ? new ArrayList<>() : setting.getPedometerPages();
        for (PedometerSceenContent.PedometerPage page : shown) {
            if (PAGES.contains(page)) {
                data.adapterDataList.add(new PageItem(page, true));
            } else {
                data.otherPages.add(page);
            }
        }
        for (PedometerSceenContent.PedometerPage page : PAGES) {
            if (!shown.contains(page)) {
                data.adapterDataList.add(new PageItem(page, false));
            }
        }
        return data;
    }

    public List<PageItem> getAdapterDataList() {
        return adapterDataList;
    }

    @Override
    public PedometerSceenContent toSetting() {
        List<PedometerSceenContent.PedometerPage> pages = new ArrayList<>(otherPages);
        for (PageItem item : adapterDataList) {
            if (item.checked) {
                pages.add(item.page);
            }
        }
        PedometerSceenContent setting = new PedometerSceenContent();
        setting.setPedometerPages(pages);
        return setting;
    }
}
