/*
 * Launches the app's launcher activity under Robolectric with native graphics and saves a PNG of
 * its window: the class comes from the package manager's launch intent, setup() runs it through
 * its lifecycle, and the decor view is drawn onto a bitmap of its own size.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

// The README's start, outside the default test run: the manifest's launcher, drawn to a file.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val window = Robolectric.buildActivity(launcher, launch).setup().get().window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so this relies on setup() having
        // laid the window out.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder is missing.
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
