/*
 * Provides news topics as a paged flow, LIMIT at a time.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import org.cyvolor.shikiapp.network.LIMIT
import org.cyvolor.shikiapp.network.NetworkClient
import org.cyvolor.shikiapp.network.pager

class NewsViewModel : ViewModel() {
    /**
     * cachedIn keeps the loaded pages in the view model's scope, so they survive recomposition and
     * configuration changes.
     */
    val newsList = pager { NetworkClient.content.news(it, LIMIT) }.cachedIn(viewModelScope)
}
