// Stand-in for ByteDance UROI ad-revenue statistics: the operation and union kinds it reports.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum Operate { ad_show, ad_click }

    public enum UnionType { waterfall_floor }
}
