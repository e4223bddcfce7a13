package ui.state

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.valtatix.appkit.ui.components.internal.ErrorModalState
import com.valtatix.appkit.ui.components.internal.LoadingModalState
import kotlinx.coroutines.flow.StateFlow
import model.UiState

@Composable
fun <T> UiStateBuilder(
    uiStateFlow: StateFlow<UiState<T>>,
    errorView: @Composable (Throwable) -> Unit = { ErrorModalState {} },
    loadingView: @Composable (Any?) -> Unit = { LoadingModalState() },
    onSuccess: @Composable (T) -> Unit
) {
    // Recomposes on every emission, starting from the flow's current value.
    val uiState by uiStateFlow.collectAsState()
    // Every UiState change animates. Error goes to errorView, Loading to loadingView and Success
    // to onSuccess, each with its value.
    AnimatedContent(
        targetState = uiState,
        transitionSpec = getTransitionSpec<T>(),
        label = "UiStateBuilder $uiState"
    ) { state ->
        when (state) {
            is UiState.Error -> errorView(state.value)
            is UiState.Loading -> loadingView(state.value)
            is UiState.Success -> onSuccess(state.value)
        }
    }
}

// Fades in while sliding in from half the width, fades out the old content
private fun <T> getTransitionSpec(): AnimatedContentTransitionScope<UiState<T>>.() -> ContentTransform {
    return {
        // The lambda receives the full width, so content 400 px wide starts 200 px right of its
        // final position.
        fadeIn() + slideInHorizontally { initialOffsetX -> initialOffsetX / 2 } togetherWith fadeOut()
    }
}
