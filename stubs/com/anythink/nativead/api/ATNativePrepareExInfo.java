// Stand-in for TopOn's com.anythink.nativead.api.ATNativePrepareExInfo (extra views for prepare;
// the stand-in needs none).
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
