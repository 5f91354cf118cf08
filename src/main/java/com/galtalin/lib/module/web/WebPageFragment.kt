/*
 * Shows a URL in a WebView. start packs the URL and title into a bundle for IntentStarter, and
 * onActivityCreated reads them from the fragment's arguments under the same keys, as the toolbar
 * title and the page to load.
 */
package com.galtalin.lib.module.web

import android.os.Bundle
import android.webkit.WebViewClient
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.databinding.FragmentWebPageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A web page under the toolbar with its title. */
class WebPageFragment : BaseVMFragment<FragmentWebPageBinding, WebPageViewModel>() {
    companion object {
        /**
         * These keys are shared by start and the argument reads below; both sides must use the
         * same ones.
         */
        private const val INTENT_URL = "intent_web_url"
        private const val INTENT_TITLE = "intent_web_title"

        fun start(any: Any, url: String, title: String) {
            IntentStarter.create(any)
                .withData(Bundle().apply {
                    putString(INTENT_URL, url)
                    putString(INTENT_TITLE, title)
                })
                .startFragment(WebPageFragment::class.java)
        }
    }

    override val mViewModel: WebPageViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mToolBar?.title = arguments?.getString(INTENT_TITLE)
        // Links open inside the page rather than in a browser.
        mViewBinding.webView.webViewClient = WebViewClient()
        // Without a URL argument nothing loads and the page stays empty.
        arguments?.getString(INTENT_URL)?.let { mViewBinding.webView.loadUrl(it) }
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view so it releases its resources; this runs before
        // super.
        mViewBinding.webView.destroy()
        super.onDestroyView()
    }
}
