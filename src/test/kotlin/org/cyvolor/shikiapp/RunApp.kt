package org.cyvolor.shikiapp

import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn -q test-compile exec:java` runs this under Robolectric. It starts the stand-in
 * server, launches MainActivity on a phone-sized screen, prints the texts on screen and saves
 * target/run-app/catalog.png. Its name is outside surefire's includes, so `mvn test` skips it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp : AppTest() {
    @Test
    fun run() {
        // The catalog's first title means the list has loaded.
        waitFor("Звёздный путь")
        repeat(20) { Thread.sleep(50); rule.waitForIdle() } // Coil decodes the posters on its own threads
        texts().forEach(::println)
        println("RunApp: screenshot " + screenshot("target/run-app/catalog.png"))
    }
}
