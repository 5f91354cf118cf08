// Stand-in for AndroidAutoSize's me.jessyan.autosize.external.ExternalAdaptManager: the list of
// activities (of other libraries) that must not be adapted.
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> mCancelAdaptList = new HashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        mCancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return mCancelAdaptList.contains(targetClass.getCanonicalName());
    }

    /** The adapt info an activity was given of its own: none here, nothing gives one. */
    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return null;
    }
}
