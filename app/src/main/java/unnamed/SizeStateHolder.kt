package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The article pages' text size and its toggle (`TextSizeViewModel` is the one Koin gives). */
abstract class SizeStateHolder : ViewModel() {
    abstract fun getSizeState(): MutableStateFlow<TextSize>

    abstract fun toggleTextSize()
}
