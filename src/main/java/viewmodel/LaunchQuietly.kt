package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Launches in viewModelScope; a failure of the block is dropped. */
fun ViewModel.launchQuietly(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(null, block)
