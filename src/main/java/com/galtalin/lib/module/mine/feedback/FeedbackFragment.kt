/*
 * Collects feedback: the layout binds content and contact to the view model, the type comes from a
 * dialog, and the page closes once the view model reports success.
 */
package com.galtalin.lib.module.mine.feedback

import android.os.Bundle
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.databinding.FragmentFeedbackBinding
import com.galtalin.lib.module.dialog.QuestionTypeDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Feedback: question type (QuestionTypeDialog), content and contact, sent by the view model. */
class FeedbackFragment : BaseVMFragment<FragmentFeedbackBinding, FeedbackViewModel>() {
    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(FeedbackFragment::class.java)
        }
    }

    override val mViewModel: FeedbackViewModel by viewModel()

    /**
     * Created once with the fragment and reused for every pick.
     */
    private val mQuestionTypeDialog = QuestionTypeDialog()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Exposes the fragment and view model to the layout's expressions, such as its click
        // handlers.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mToolBar?.title = "意见反馈"
        // The page closes once the feedback was sent.
        mViewModel.oSubmitted.observe(viewLifecycleOwner) { if (it) activity?.finish() }
    }

    /** The type row: picks the question type. */
    fun onClickQuesType() {
        mQuestionTypeDialog.showDialog(requireActivity(), object : QuestionTypeDialog.SelectQuesTypeListener {
            override fun selectResult(desc: String, type: Int) {
                // The label is set on the view directly, while the type code goes to the view
                // model, which sends it with the feedback.
                mViewBinding.tvTypeDesc.text = desc
                mViewModel.mType = type
            }
        })
    }
}
