/*
 * Checks the news list and a topic opened from it, then the error shown once with a retry while
 * StandIn is stopped, and two utilities. convertDate writes a timestamp as dd.MM.yyyy HH:mm, and
 * getPoster picks an image link from topic HTML. The error test restarts StandIn in finally, so
 * later tests find the server running.
 */
package org.cyvolor.shikiapp

import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.getPoster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Test
import stubs.StandIn

class NewsTest : AppTest() {
    @Test
    fun listShowsTopicsAndATapOpensOne() {
        tap("Новости")
        waitFor("05.03.2024 18:30 · Тестер")
        tap("Анонсирован второй сезон «Звёздного пути»")
        waitFor("Новость")
        waitFor("Студия объявила о втором сезоне", substring = true)
        tapIcon("Назад")
        waitFor("01.06.2021 09:00 · Тестер")
    }

    @Test
    fun failedLoadShowsTheErrorOnceAndItsButtonRetries() {
        waitFor("Звёздный путь")
        StandIn.stop()
        try {
            tap("Новости")
            waitFor("Не удалось загрузить")
            rule.waitForIdle()
            // Exactly one error message must show, so a failed load does not stack repeated
            // messages.
            assertEquals(1, rule.onAllNodesWithText("Не удалось загрузить").fetchSemanticsNodes().size)
        } finally {
            StandIn.start()
        }
        tap("Повторить")
        waitFor("05.03.2024 18:30 · Тестер")
    }

    @Test
    fun convertDateAndGetPoster() {
        assertEquals("05.03.2024 18:30", convertDate("2024-03-05T18:30:00.000+03:00"))
        // Both offsets keep the time as written, +03:00 and Z alike, so no shift to another zone
        // takes place.
        assertEquals("28.12.2025 00:05", convertDate("2025-12-28T00:05:00Z"))
        assertEquals(
            "https://x/a.jpg",
            getPoster("""<a href="/page">p</a><a href="https://x/a.jpg"><img src="https://x/b.png"></a>""")
        )
        assertNull(getPoster("<p>Без картинок</p>"))
        assertNull(getPoster(null))
    }
}
