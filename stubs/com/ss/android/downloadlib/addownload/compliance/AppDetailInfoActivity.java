// Stand-in for Pangle's (ByteDance ad SDK) activity com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity, which no registry
// serves; AhzxApplication only names it (AutoSize's cancel-adapt list). An empty Activity.
package com.ss.android.downloadlib.addownload.compliance;

public class AppDetailInfoActivity extends android.app.Activity {
}
