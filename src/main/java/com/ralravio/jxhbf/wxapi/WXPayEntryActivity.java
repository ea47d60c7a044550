/*
 * Adds nothing to TorreRixWXEntryActivity; every behaviour is inherited from that class.
 */
package com.ralravio.jxhbf.wxapi;

import com.ju.lang.ad.activity.TorreRixWXEntryActivity;

public class WXPayEntryActivity extends TorreRixWXEntryActivity {
}
