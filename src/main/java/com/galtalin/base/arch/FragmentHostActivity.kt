/*
 * Hosts one fragment named by class. EXTRA_FRAGMENT gives the class, which is created through the
 * fragment manager's FragmentFactory, and EXTRA_ARGUMENTS becomes its arguments. The fragment
 * fills android.R.id.content under TAG, and Back presses look it up by that tag.
 */
package com.galtalin.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Host of IntentStarter.startFragment: shows the named fragment with the started bundle as its
 * arguments, and sends Back to a BaseVMFragment's onToolbarBackPress.
 */
class FragmentHostActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_FRAGMENT = "base_fragment_class"
        const val EXTRA_ARGUMENTS = "base_fragment_arguments"
        private const val TAG = "base_hosted_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState != null) return
        // Without a class name there is nothing to show, so the activity closes; return finish()
        // also ends onCreate.
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, TAG).commit()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(TAG)
        // Any other fragment, or none at all, gets the default Back handling.
        if (fragment is BaseVMFragment<*, *>) fragment.onToolbarBackPress() else super.onBackPressed()
    }
}
