/*
 * Checks the catalog screen: the drawer switches between the anime, manga, ranobe and character
 * lists, search and the filter sheet narrow the anime list, and a tap opens a character. It also
 * checks that search is enabled only on the anime and character lists and that the filter button
 * appears only on anime. Each test starts on the anime list that MainActivity shows first.
 */
package org.cyvolor.shikiapp

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotFocused
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test

class CatalogTest : AppTest() {
    /**
     * The drawer opens from the Каталог icon, and tap waits until the list's label shows inside
     * it.
     */
    private fun pick(list: String) {
        tapIcon("Каталог")
        tap(list)
    }

    /**
     * Finds the search field by its editable text alone, so the check does not depend on the field
     * accepting input, as it would with hasSetTextAction.
     */
    private val editable = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)

    private fun search(text: String) = rule.onNode(hasSetTextAction()).performTextInput(text)

    @Test
    fun drawerPickShowsTheListClosesTheDrawerAndClearsTheFocus() {
        waitFor("Звёздный путь")
        // The field is focused first, so the test can see the drawer pick clear that focus.
        rule.onNode(hasSetTextAction()).performClick().assertIsFocused()
        pick("Персонажи")
        waitFor("Рэн Такэда")
        gone("Звёздный путь")
        rule.waitForIdle()
        // The drawer's labels stay in the tree after it closes but are no longer displayed, and
        // waitForIdle lets the closing finish first.
        waitFor("Ранобэ").assertIsNotDisplayed()
        rule.onNode(hasSetTextAction()).assertIsNotFocused()
    }

    @Test
    fun searchNarrowsTheAnimeList() {
        waitFor("Песнь ветра")
        search("путь")
        gone("Песнь ветра")
        waitFor("Звёздный путь 2")
    }

    @Test
    fun filterNarrowsTheAnimeListAfterTheButton() {
        waitFor("Песнь ветра")
        tapIcon("Фильтры")
        tap("Онгоинг")
        // The chosen status takes effect only after Применить, after which both the sheet and its
        // Онгоинг option are gone.
        tapIcon("Применить")
        gone("Песнь ветра")
        gone("Онгоинг")
        waitFor("Лунный лес")
    }

    @Test
    fun mangaAndRanobeListsShowTheirTitles() {
        pick("Манга")
        waitFor("Песнь ветра: манга")
        pick("Ранобэ")
        waitFor("Башня света")
    }

    @Test
    fun characterSearchNarrowsAndATapOpensTheCharacter() {
        pick("Персонажи")
        waitFor("Рэн Такэда")
        search("аой")
        gone("Рэн Такэда")
        tap("Аой Хосино")
        waitFor("Строит звёздный корабль", substring = true)
    }

    @Test
    fun searchOnlyOnAnimeAndCharactersFilterOnlyOnAnime() {
        rule.onNode(hasSetTextAction()).assertIsEnabled()
        rule.onNodeWithContentDescription("Фильтры").assertExists()
        // Each pair is a list and whether its search field should be enabled. The filter button
        // must be absent on all three lists.
        for ((list, searchable) in listOf("Манга" to false, "Ранобэ" to false, "Персонажи" to true)) {
            pick(list)
            rule.waitForIdle()
            rule.onNode(editable).run { if (searchable) assertIsEnabled() else assertIsNotEnabled() }
            rule.onNodeWithContentDescription("Фильтры").assertDoesNotExist()
        }
    }
}
