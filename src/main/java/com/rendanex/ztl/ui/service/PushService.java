/*
 * Extends JPush's JCommonService unchanged, so all its behavior comes from the SDK base class.
 */
package com.rendanex.ztl.ui.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
