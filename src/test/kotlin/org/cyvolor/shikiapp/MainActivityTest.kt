/*
 * Checks that the bottom bar reaches every screen, that calendar and profile show their data, and
 * that the dark theme switch darkens the screen and survives recreating the activity. The theme
 * test needs native graphics so that screenshot draws real pixels, and it judges the theme by the
 * brightness of the centre pixel.
 */
package org.cyvolor.shikiapp

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import javax.imageio.ImageIO

class MainActivityTest : AppTest() {
    @Test
    fun bottomBarOpensEachScreen() {
        waitFor("Звёздный путь")
        val labels = listOf("Каталог", "Новости", "Календарь", "Профиль", "Настройки")
        // The last five label texts, in window order, must be the bar's labels in this order,
        // which ignores any earlier text that happens to equal a label.
        assertEquals(labels, texts().filter { it in labels }.takeLast(5))
        // Pairs each label after Каталог with a text that only its screen shows, then adds Каталог
        // itself, so the loop ends back on the catalog.
        for ((label, shown) in labels.drop(1).zip(listOf("Анонсирован", "Эпизод 5", "Тестер", "Тёмная тема")) + ("Каталог" to "Песнь ветра")) {
            tap(label)
            waitFor(shown, substring = true)
        }
    }

    @Test
    fun calendarTapOpensTheAnime() {
        tap("Календарь")
        waitFor("Эпизод 11 · 15.12.2026 01:00")
        tap("Лунный лес")
        waitFor("В лесу, где светит луна", substring = true)
    }

    @Test
    fun profileShowsTheUser() {
        tap("Профиль")
        waitFor("Тестер")
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun darkThemeFollowsTheSwitchAndStays() {
        tap("Настройки")
        assertTrue(brightness() > 0.5)
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertTrue(brightness() < 0.5)
        // Recreating rebuilds the activity, so both the switch state and the dark colours must
        // come back from the stored setting.
        rule.activityRule.scenario.recreate()
        waitFor("Тёмная тема")
        rule.onNode(isToggleable()).assertIsOn()
        assertTrue(brightness() < 0.5)
    }

    /** The brightness of the screen's middle, 0 to 1. */
    private fun brightness(): Double {
        val image = ImageIO.read(screenshot("target/screenshots/theme.png"))
        val rgb = image.getRGB(image.width / 2, image.height / 2)
        // Averages the red, green and blue bytes of one ARGB pixel: white gives 765 / 765.0 = 1.0
        // and black gives 0.0.
        return ((rgb shr 16 and 255) + (rgb shr 8 and 255) + (rgb and 255)) / 765.0
    }
}
