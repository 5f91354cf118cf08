// Stand-in for Pangle's (ByteDance ad SDK) activity com.ss.android.downloadlib.activity.JumpKllkActivity, which no registry
// serves; AhzxApplication only names it (AutoSize's cancel-adapt list). An empty Activity.
package com.ss.android.downloadlib.activity;

public class JumpKllkActivity extends android.app.Activity {
}
