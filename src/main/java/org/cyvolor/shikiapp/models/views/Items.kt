package org.cyvolor.shikiapp.models.views

import androidx.annotation.DrawableRes
import org.cyvolor.shikiapp.R

/**
 * The catalogue's lists; the ordinal is the menu index.
 */
enum class Items(val title: String, @DrawableRes val icon: Int) {
    /**
     * Declaration order is the menu index that pick receives; reordering changes which list each
     * index shows.
     */
    Anime("Аниме", R.drawable.vector_anime),
    Manga("Манга", R.drawable.vector_manga),
    Ranobe("Ранобэ", R.drawable.vector_ranobe),
    Characters("Персонажи", R.drawable.vector_character)
}
