package com.tordania.ui.message.bean;

/**
 * The unread messages of one category (marketing, system, cms) in MessageUnreadBean.
 */
public class MessageUnreadCountBean {

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
