/*
 * Drives the appeal state of a CommentClarityViewModel for one comment. It first marks the state
 * as loading and stops at None if appeals are disabled. Otherwise it chains three flows in turn:
 * login state, then the locally stored comment, then appeal reason data. The middle stages set the
 * state directly for terminal cases and forward nothing further. Only reason results that reach
 * the end are handed to AppealReasonsCollector, which maps them to Available, None or
 * InternetError.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.model.Comment
import unnamed.AppealState as ViewState
import unnamed.CommentClarityViewModel as CommentClarityVM

class LoadAppealStatusCoroutine(
    private val viewModel: CommentClarityVM,
    private val commentId: String,
    private val postId: String
) {
    suspend operator fun invoke() {
        // Loading is set before the enabled check, so the state shows loading while
        // checkAppealEnabled suspends.
        viewModel.setAppealState(ViewState.Loading)

        if (!viewModel.checkAppealEnabled()) {
            viewModel.setAppealState(ViewState.None)
            return
        }

        // With a conflated buffer, only the newest login state waits while downstream work is
        // busy, and intermediate states are dropped.
        val loginStateFlow = viewModel.authorizationRepository.loginStateFlow()
            .buffer(Channel.CONFLATED)
        // The comment and appeal-data flow objects are built once here. They are collected again
        // by each emitAll below, so every login or comment emission starts a fresh collection.
        val commentFlow = viewModel
            .getCommentLocallyUseCase(
                GetCommentLocallyInteractor.Params(
                    commentId = commentId,
                    postId = postId
                )
            )
        val appealDataFlow = viewModel.loadAppealData()

        // Collection suspends invoke until the login-state flow finishes, so this call lasts as
        // long as that flow keeps emitting.
        AppealReasonsCollector(viewModel).also {
            loginStateFlow
                .transform {
                    // Because transform handles one value at a time, emitAll(commentFlow) must
                    // finish before the next conflated login state is processed.
                    if (it == LoginState.LOGOUT) {
                        // Auth state has changed to logout. Remove the appeal button and return.
                        viewModel.setAppealState(ViewState.None)
                    } else {
                        // Auth state did not change to logout. We proceed to showing the button.
                        emitAll(commentFlow)
                    }
                }
                .transform {
                    when (it) {
                        is Resource.Success -> {
                            val comment: Comment = it.result
                            // A rejected comment ends with None, even if it has been appealed,
                            // because this check comes first.
                            if (comment.status == CommentStatus.REJECT) {
                                viewModel.setAppealState(ViewState.None)
                                // Ensure transform does not pass value to collector.
                            } else if (comment.hasAppealed) {
                                viewModel.setAppealState(ViewState.AlreadyAppealed)
                                // Ensure transform does not pass value to collector.
                            } else {
                                // emit data to collector
                                emitAll(appealDataFlow)
                            }
                        }
                        // Loading passes nothing downstream, so the collector sees only
                        // appeal-data results.
                        Resource.Loading -> viewModel.setAppealState(ViewState.Loading) // Handle loading
                        is Resource.Failure -> {
                            // Failure has occurred
                            emitAll(appealDataFlow)
                        }
                    }
                }
                .collect(it)
        }
    }

    /**
     * Ends the chain by turning appeal reason results into a view state. It stores the reasons on
     * the view model before deciding between Available and None.
     */
    class AppealReasonsCollector(
        private val viewModel: CommentClarityVM
    ) : FlowCollector<Resource<List<ReportReason>>> {
        override suspend fun emit(value: Resource<List<ReportReason>>) {
            when (value) {
                is Resource.Success -> {
                    // A null result is stored as an empty list, which then leads to None. For
                    // example, Success(null) gives an empty list and therefore None.
                    viewModel.appealReasons = value.result ?: listOf()
                    if (viewModel.appealReasons.isNotEmpty()) {
                        viewModel.setAppealState(ViewState.Available)
                    } else {
                        viewModel.setAppealState(ViewState.None)
                        // Won't be shown if no appeal reasons.
                    }
                }
                // A Failure from appeal data becomes InternetError. A failed comment lookup, by
                // contrast, still goes on to load appeal data.
                Resource.Loading -> viewModel.setAppealState(ViewState.Loading)
                is Resource.Failure -> viewModel.setAppealState(ViewState.InternetError)
            }
        }
    }
}
