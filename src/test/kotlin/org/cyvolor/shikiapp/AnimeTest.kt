/*
 * Drives the anime screen reached by tapping Звёздный путь in the catalog, and waits for part of
 * its description before each step. Each test then follows one dialog, the comments view or the
 * favourite menu, with the answers coming from StandIn. The failure test stops StandIn and
 * restarts it in finally, so the server is running again whether or not the waits pass.
 */
package org.cyvolor.shikiapp

import org.junit.Test
import stubs.StandIn

class AnimeTest : AppTest() {
    private fun open() {
        tap("Звёздный путь")
        // The description shows only once the anime's details have loaded, so the dialogs below
        // are not tapped too early.
        waitFor("Девушка из горной деревни", substring = true)
    }

    @Test
    fun relatedDialogOpensTheRelatedAnime() {
        open()
        tap("Связанное")
        waitFor("Звёздный путь: манга")
        waitFor("Адаптация")
        waitFor("Продолжение")
        tap("Звёздный путь 2")
        waitFor("Корабль готов", substring = true)
    }

    @Test
    fun authorsDialogOpensThePerson() {
        open()
        tap("Авторы")
        tap("Юки Сато")
        waitFor("Автор оригинала")
        waitFor("2.8")
    }

    @Test
    fun charactersDialogOpensTheCharacter() {
        open()
        tap("Персонажи")
        tap("Рэн Такэда")
        waitFor("Механик и друг Аой", substring = true)
    }

    @Test
    fun commentsShowTheTopicsCommentsAndBackHidesThem() {
        open()
        tap("Комментарии")
        waitFor("Отличное начало!")
        waitFor("Тестер · 07.04.2018 21:15")
        gone("Второй сезон не хуже.")
        tapIcon("Назад")
        waitFor("Девушка из горной деревни", substring = true)
        gone("Отличное начало!")
    }

    @Test
    fun failedCommentsShowTheErrorWithoutReloadingUntilItsButtonRetries() {
        open()
        StandIn.stop()
        try {
            tap("Комментарии")
            waitFor("Комментарии не загрузились")
            // Lets the failed request settle before checking the second error text as well as the
            // heading.
            rule.waitForIdle()
            waitFor("Не удалось загрузить")
        } finally {
            StandIn.start()
        }
        // After the restart nothing reloads by itself: the comment must stay absent until
        // Повторить is tapped.
        rule.waitForIdle()
        gone("Отличное начало!")
        tap("Повторить")
        waitFor("Отличное начало!")
    }

    @Test
    fun favouriteIsAddedThenRemoved() {
        open()
        // The menu offers one favourite item, and its label flips after each tap as StandIn adds
        // the key to its favourites set or removes it.
        tapIcon("Ещё")
        tap("Добавить в избранное")
        gone("Добавить в избранное")
        tapIcon("Ещё")
        tap("Удалить из избранного")
        gone("Удалить из избранного")
        tapIcon("Ещё")
        waitFor("Добавить в избранное")
    }
}
