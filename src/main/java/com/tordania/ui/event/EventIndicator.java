/*
 * Wraps one HomeBannerBean reference, stored exactly as the constructor receives it, null
 * included.
 */
package com.tordania.ui.event;

import com.tordania.ui.main.bean.HomeBannerBean;

public class EventIndicator {

    public HomeBannerBean bannerBean;

    public EventIndicator(HomeBannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

}
