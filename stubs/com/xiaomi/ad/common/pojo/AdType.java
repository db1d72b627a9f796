// Stand-in for Xiaomi's MiMo ad SDK, which no registry reached here serves: the ad types that ADCode asks for.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_INTERSTITIAL,
    AD_BANNER,
    AD_STANDARD_NEWSFEED
}
