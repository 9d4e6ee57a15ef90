package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads one screen's data: result is null while loading, then its value or its failure.
 */
open class LoadViewModel<T>(private val fetch: suspend () -> T) : ViewModel() {
    var result by mutableStateOf<Result<T>?>(null)
        private set

    /**
     * Fetching starts as soon as the model is constructed.
     */
    init {
        load()
    }

    fun load() {
        // Cleared first so the screen shows loading; reload does not clear it.
        result = null
        viewModelScope.launch { reload() }
    }

    /**
     * Loads again while the current result stays shown.
     */
    suspend fun reload() {
        // runCatching also catches CancellationException, which is then stored as a failure.
        result = runCatching { fetch() }
    }
}
