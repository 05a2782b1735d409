/*
 * A JPush common service subclass that inherits everything from JCommonService unchanged.
 */
package com.tordania.service;

import cn.jpush.android.service.JCommonService;

public class JGCommonService extends JCommonService {
}
