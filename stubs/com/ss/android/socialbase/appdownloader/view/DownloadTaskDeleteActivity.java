// Stand-in for Pangle's (ByteDance ad SDK) activity com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity, which no registry
// serves; AhzxApplication only names it (AutoSize's cancel-adapt list). An empty Activity.
package com.ss.android.socialbase.appdownloader.view;

public class DownloadTaskDeleteActivity extends android.app.Activity {
}
