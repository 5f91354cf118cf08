// Stand-in for TopOn's com.anythink.core.api.ATAdStatusInfo (answer of checkAdStatus): the ad
// ready for a placement, or null. Read from Kotlin as `aTTopAdInfo`.
package com.anythink.core.api;

public class ATAdStatusInfo {
    public final ATAdInfo aTTopAdInfo;

    ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.aTTopAdInfo = topAdInfo;
    }
}
