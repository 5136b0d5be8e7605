/*
 * Subclasses JPush's JCommonService without adding or overriding any behaviour.
 */
package cn.mitanor.merchant.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{

}
