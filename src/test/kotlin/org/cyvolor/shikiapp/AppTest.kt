/*
 * Base class for the Robolectric UI tests. The init block runs before the rule field is created,
 * so StandIn is already running and has set the shiki.url property before the rule launches
 * MainActivity. The helpers poll the semantics tree because answers arrive on other threads:
 * waitFor and tap go by text, tapIcon goes by content description, and texts and screenshot read
 * back what the activity shows.
 */
package org.cyvolor.shikiapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The app from MainActivity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    init {
        StandIn.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Waits until [text] shows (the stand-in answers on other threads) and returns its first node. */
    fun waitFor(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // waitUntil throws if the text has not appeared within 10,000 ms. With substring set, a
        // fragment of a longer text also matches, and only the first match is returned.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text, substring).onFirst()
    }

    fun tap(text: String) = waitFor(text).performClick()

    /**
     * Does not wait: the icon must already be in the tree, or onFirst fails at once.
     */
    fun tapIcon(description: String) = rule.onAllNodesWithContentDescription(description).onFirst().performClick()

    /**
     * Matches whole texts only and passes as soon as no node shows the text, so it does not prove
     * the text was ever on screen.
     */
    fun gone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** The texts on screen, in the windows' order. */
    fun texts(): List<String> = rule.onAllNodesWithText("", substring = true, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node: SemanticsNode ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(path: String): File {
        val view = rule.activity.window.decorView
        // Drawing runs on the UI thread, and before layout the view's width and height are zero,
        // which makes createBitmap throw.
        val bitmap = rule.runOnUiThread {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        // Copies the ARGB pixels row by row, with a stride equal to the width, into an AWT image,
        // because ImageIO writes a BufferedImage and not a Bitmap.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        // Creates the parent folders before writing and returns the absolute file so callers can
        // print or read it.
        return File(path).absoluteFile.also { it.parentFile.mkdirs(); ImageIO.write(image, "png", it) }
    }
}
