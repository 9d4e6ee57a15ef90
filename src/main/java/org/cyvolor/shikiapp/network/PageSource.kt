/*
 * Adapts page-numbered REST list calls to Paging 3. pager builds a Pager whose factory creates a
 * fresh PageSource for each refresh.
 */
package org.cyvolor.shikiapp.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow

const val LIMIT = 20

/**
 * Pages of LIMIT items fetched by page number from 1; an empty page ends the list.
 */
class PageSource<T : Any>(private val fetch: suspend (page: Int) -> List<T>) : PagingSource<Int, T>() {
    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
        val page = params.key ?: 1
        val items = fetch(page)
        // Page 1 has no previous key. For example, a non-empty page 3 gives the keys 2 and 4.
        LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        // Any exception becomes an error result that the list can show or retry.
        LoadResult.Error(e)
    }
}

fun <T : Any> pager(fetch: suspend (page: Int) -> List<T>): Flow<androidx.paging.PagingData<T>> =
    Pager(PagingConfig(pageSize = LIMIT, initialLoadSize = LIMIT)) { PageSource(fetch) }.flow
