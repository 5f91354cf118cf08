/*
 * Builds the base_page frame around a screen's content view. The constructor puts the content at
 * index 0 of base_content, shows or hides the toolbar, and sends its navigation click to onBack.
 * observe is called afterwards with the lifecycle owner that bounds how long the loading view
 * follows oPageState.
 */
package com.galtalin.base.arch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.galtalin.base.R

/**
 * The frame every base screen is shown in: the optional common toolbar above the content, and a
 * loading view over it while the view model's page state is LOADING.
 */
internal class BasePage(inflater: LayoutInflater, content: View, withToolbar: Boolean, onBack: () -> Unit) {
    val root: View = inflater.inflate(R.layout.base_page, null, false)
    /**
     * The toolbar view is always in the layout. This property is null when withToolbar is false,
     * so callers can test it to know whether a toolbar is shown.
     */
    val toolbar: Toolbar? = root.findViewById<Toolbar>(R.id.base_toolbar).takeIf { withToolbar }

    init {
        // Index 0 puts the content before any children base_content already has, so those are
        // drawn over it.
        root.findViewById<ViewGroup>(R.id.base_content)!!.addView(content, 0)
        root.findViewById<Toolbar>(R.id.base_toolbar)!!.visibility = if (withToolbar) View.VISIBLE else View.GONE
        toolbar?.setNavigationOnClickListener { onBack() }
    }

    fun observe(owner: LifecycleOwner, viewModel: BaseViewModel) {
        val loading = root.findViewById<View>(R.id.base_loading)!!
        viewModel.oPageState.observe(owner) {
            loading.visibility = if (it == BaseViewModel.PageState.LOADING) View.VISIBLE else View.GONE
        }
    }
}
