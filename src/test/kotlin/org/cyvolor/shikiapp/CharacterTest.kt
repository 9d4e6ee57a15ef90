/*
 * Opens Аой Хосино from the character catalog and checks the character screen, its full seyu list
 * and the person screen reached from a seyu. The seyu section sits lower in a scrolling list, so
 * the tests first scroll the first scrollable node to the Сэйю title.
 */
package org.cyvolor.shikiapp

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test

class CharacterTest : AppTest() {
    private fun open() {
        tapIcon("Каталог")
        tap("Персонажи")
        tap("Аой Хосино")
        waitFor("Строит звёздный корабль", substring = true)
    }

    private fun scrollToSeyu() = rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Сэйю"))

    /**
     * Counts the Сэйю headings: two while the full list is open and one after Назад. Unlike
     * waitFor, this uses waitUntil's default timeout of one second.
     */
    private fun seyuTitles(count: Int) = rule.waitUntil { rule.onAllNodesWithText("Сэйю").fetchSemanticsNodes().size == count }

    @Test
    fun characterShowsNamesDescriptionAnimeAndSeyu() {
        open()
        waitFor("星野 葵")
        waitFor("Аой-тян")
        scrollToSeyu()
        waitFor("Звёздный путь 2")
        waitFor("Хана Ито")
    }

    @Test
    fun fullSeyuListOpensAndBackReturns() {
        open()
        scrollToSeyu()
        tap("Показать всех")
        seyuTitles(2)
        tapIcon("Назад")
        seyuTitles(1)
        waitFor("Хана Ито")
    }

    @Test
    fun seyuTapOpensThePersonWithWorksAndAnAnimeTapOpensIt() {
        open()
        scrollToSeyu()
        tap("Хана Ито")
        waitFor("伊藤 花")
        // The person's birth date shows as day.month.year without leading zeros.
        waitFor("21.6.1990")
        tap("Песнь ветра")
        waitFor("Музыкант ищет мелодию", substring = true)
    }
}
