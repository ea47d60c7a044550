// Stand-in for the ByteDance UROI ad-revenue SDK's UROIAdEnum (not served): the ad networks the app names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    public enum ADN { bytedance_pangle, gdt, baidu, other }
}
