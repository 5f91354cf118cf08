// Stand-in for Pangle's (ByteDance ad SDK) activity com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity, which no registry
// serves; AhzxApplication only names it (AutoSize's cancel-adapt list). An empty Activity.
package com.ss.android.socialbase.appdownloader.view;

public class JumpUnknownSourceActivity extends android.app.Activity {
}
