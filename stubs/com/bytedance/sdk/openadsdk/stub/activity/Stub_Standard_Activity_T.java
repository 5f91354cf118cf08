// Stand-in for Pangle's (ByteDance ad SDK) activity com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T, which no registry
// serves; AhzxApplication only names it (AutoSize's cancel-adapt list). An empty Activity.
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Activity_T extends android.app.Activity {
}
