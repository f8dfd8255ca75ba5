package com.priviren.fishery.alpha

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.FisheryServer
import java.io.File

/**
 * Start command of the README (`mvn -B test -Dtest=StartAlpha`), not a test: surefire's default
 * run leaves it out by its name. Starts the stand-in server on the port assets/api.properties
 * names, launches MainActivity as the launcher does, prints the texts of the settled first screen
 * and writes it to target/start-alpha.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class StartAlpha {
    @Test
    fun start() {
        val server = FisheryServer.start(18080)
        try {
            AlphaHost.initWorkManager()
            val decor = AlphaHost.launch().get().window.decorView
            AlphaHost.settle(decor).forEach { println("[StartAlpha] ${it.replace("\n", " | ")}") }
            val png = File("target/start-alpha.png")
            AlphaHost.writePng(decor, png)
            println("[StartAlpha] screen written to ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
