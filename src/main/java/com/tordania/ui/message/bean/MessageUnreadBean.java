/*
 * Holds three unread-count entries, one each for the marketing, system and cms channels, with
 * plain getters and setters; each field stays null until it is set.
 */
package com.tordania.ui.message.bean;

public class MessageUnreadBean {

	private MessageUnreadCountBean marketing;
	private MessageUnreadCountBean system;
	private MessageUnreadCountBean cms;

	public MessageUnreadCountBean getMarketing() {
		return marketing;
	}

	public void setMarketing(MessageUnreadCountBean marketing) {
		this.marketing = marketing;
	}

	public MessageUnreadCountBean getSystem() {
		return system;
	}

	public void setSystem(MessageUnreadCountBean system) {
		this.system = system;
	}

	public MessageUnreadCountBean getCms() {
		return cms;
	}

	public void setCms(MessageUnreadCountBean cms) {
		this.cms = cms;
	}

}
