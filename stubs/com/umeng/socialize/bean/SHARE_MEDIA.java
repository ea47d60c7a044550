// Stand-in for Umeng Share's platform list (com.umeng.socialize.bean.SHARE_MEDIA), which no registry serves.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
