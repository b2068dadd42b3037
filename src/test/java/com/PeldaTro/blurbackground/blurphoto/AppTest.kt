/*
 * Drives the screens under Robolectric with native graphics. A generated photo is picked through a
 * faked content resolver, the editor is opened, and its groups are pressed by child index. Effect
 * threads are awaited by polling the progress dialog while idling the main looper. main() builds
 * the main screen with a photo, edit() clicks Edit, and next() turns the last start intent into a
 * live activity.
 */
package com.PeldaTro.blurbackground.blurphoto

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.PeldaTro.blurbackground.blurphoto.view.BubbleTextView
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {
    /**
     * Posted work, such as dialogs and listener calls, runs only when a test idles this looper.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    // A 40 x 40 photo: a dark half with a little noise, then white.
    private val photo = Bitmap.createBitmap(IntArray(1600) {
        // The right half is opaque white; the left half is grey 40 or 50 by index parity, copied
        // into all three channels by 0x10101.
        if (it % 40 >= 20) -1 else -0x1000000 or (40 + it % 2 * 10) * 0x10101
    }, 40, 40, Bitmap.Config.ARGB_8888)

    init {
        // Const lives for the whole process, so each test starts without the pictures an earlier
        // test left.
        Const.bmp_view = null
        Const.background_view = null
    }

    private fun click(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also returns views that merely contain the text, so the exact match is
        // picked; the looper then runs what the click posted.
        found.first { (it as TextView).text == text }.performClick()
        looper.idle()
    }

    private fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    private fun answer(text: String) = click(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /**
     * Clicks a group's child by index, without idling the looper.
     */
    private fun press(colors: Colors, group: Int, i: Int) = colors.findViewById<ViewGroup>(group)!!.getChildAt(i).performClick()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(activity: Activity): T {
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    // Picks a picture through the Photo or Background button.
    private fun pick(main: ColorsView, button: String) {
        click(main, button)
        val bytes = ByteArrayOutputStream()
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val uri = Uri.parse("content://pictures/$button")
        // Registered before the result arrives, because onActivityResult reads the stream at once.
        shadowOf(main.contentResolver).registerInputStream(uri, bytes.toByteArray().inputStream())
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun main(): ActivityController<ColorsView> {
        val controller = Robolectric.buildActivity(ColorsView::class.java).setup()
        pick(controller.get(), "Photo")
        return controller
    }

    private fun edit(main: ColorsView): Colors {
        click(main, "Edit")
        return next(main)
    }

    private fun shown(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    private fun effect(colors: Colors, i: Int) {
        press(colors, R.id.g105, i)
        await(colors)
    }

    // Waits for the effect's thread.
    private fun await(colors: Colors) {
        // Needs a dialog shown by applyEffect, which Original does not show; idling between sleeps
        // lets posted work run until the dialog closes.
        while (colors.mProgressDialog!!.isShowing) {
            Thread.sleep(10)
            looper.idle()
        }
    }

    @Test
    fun effectsChangeThePhoto() {
        val colors = edit(main().get())
        val image = colors.mModifyImageView!!
        // Selects index 1, the distance, so the bar's 10 lands there.
        press(colors, R.id.g19, 1)
        colors.mSeekBar!!.progress = 10
        effect(colors, 0)
        assertFalse(shown(image).sameAs(photo))
        assertTrue(colors.findViewById<ViewGroup>(R.id.g105)!!.getChildAt(0).isSelected)
        // Group 4's first two controls set the smart radius to 3 and the threshold to 30.
        press(colors, R.id.g4, 0)
        colors.mSeekBar!!.progress = 3
        press(colors, R.id.g4, 1)
        colors.mSeekBar!!.progress = 30
        effect(colors, 1)
        assertFalse(shown(image).sameAs(photo))
        assertFalse(colors.findViewById<ViewGroup>(R.id.g105)!!.getChildAt(0).isSelected)
        press(colors, R.id.g4, 2)
        effect(colors, 2)
        // With the high-pass radius still 0, the test expects the shared photo object itself to be
        // shown.
        assertSame(Const.bmp_view, shown(image))
        val bar = colors.mSeekBar!!
        // A down touch then an up touch at that spot ends tracking, so onStopTrackingTouch
        // re-applies the high pass with the new radius.
        for (action in 0..1) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.paddingLeft + 15f, 0f, 0))
        await(colors)
        // Pixel (5, 5) lies in the flat dark half, which the high pass brings to about mid-grey
        // 128.
        assertEquals(128f, (shown(image).getPixel(5, 5) and 255).toFloat(), 10f)
        press(colors, R.id.g105, 3)
        assertSame(Const.bmp_view, shown(image))
    }

    @Test
    fun textTakesTheChosenColourFontAndSize() {
        val colors = edit(main().get())
        // The presses are swatch 1, font 11 (SERIF), size 5 (32), style 9 (BOLD), then a new
        // bubble. The font must come before the style, because the style is built on the current
        // font.
        for ((group, i) in listOf(R.id.g22 to 1, R.id.g22 to 11, R.id.g26 to 5, R.id.g26 to 9, R.id.g4 to 3)) press(colors, group, i)
        // Child 0 of the dialog's content is the layout built in its init, and its first child is
        // the text box.
        val input = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (input.getChildAt(0) as EditText).setText("Hello")
        answer("OK")
        val bubble = colors.mFrame!!.getChildAt(1) as BubbleTextView
        assertEquals("Hello", bubble.text)
        assertEquals(0xFFE53935.toInt(), bubble.currentTextColor)
        assertSame(Typeface.create(Typeface.SERIF, Typeface.BOLD), bubble.typeface)
        assertEquals(32f, bubble.textSize)
        press(colors, R.id.g4, 3)
        answer("OK")
        // Confirmed empty, the second bubble is expected to read Welcome.
        assertEquals("Welcome", (colors.mFrame!!.getChildAt(2) as TextView).text)
    }

    @Test
    fun shareFromTheEditorOpensTheShareScreen() {
        val colors = edit(main().get())
        // Each effect has its own share timer; the last runs with no ad loaded.
        for (i in 0..2) {
            effect(colors, i)
            if (i == 2) colors.mInterstitialAd = null
            press(colors, R.id.g4, 4)
            val wait = ShadowDialog.getLatestDialog()
            assertTrue(wait.isShowing)
            // Two seconds of looper time pass the timer started with 1000; after that the wait
            // dialog must be closed and the share screen started.
            looper.idleFor(Duration.ofSeconds(2))
            assertFalse(wait.isShowing)
            val screen = next<share>(colors)
            assertSame(Const.bmp_view, shown(screen.findViewById(R.id.photo)!!))
            click(screen, "Share")
            val send = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            // The chooser wraps the send intent, whose stream is the gallery entry that share
            // inserted.
            assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().startsWith("content://media/"))
        }
    }

    @Test
    fun backSavesOrDiscardsTheEdit() {
        val controller = main()
        for (save in listOf(true, false)) {
            // Each pass opens a fresh editor on the same main screen; Discard clears the ad, so
            // its callback runs at once.
            val colors = edit(controller.get())
            looper.idle()
            if (!save) colors.mInterstitialAd1 = null
            effect(colors, 0)
            val before = Const.bmp_view
            colors.onBackPressed()
            answer(if (save) "Save" else "Discard")
            assertTrue(colors.isFinishing)
            // Save replaces the shared photo and Discard keeps it; either way the editor's
            // resolver records one insert.
            assertEquals(save, before !== Const.bmp_view)
            assertEquals(1, shadowOf(colors.contentResolver).insertStatements.size)
            controller.pause().resume()
            // Pausing and resuming the main screen re-shows whatever Const now holds.
            assertSame(Const.bmp_view, shown(controller.get().findViewById(R.id.photo)!!))
        }
    }

    @Test
    fun mainScreenPicksResetsSetsTheWallpaperAndShares() {
        val main = Robolectric.buildActivity(ColorsView::class.java).setup().get()
        click(main, "Edit")
        assertEquals("Choose a photo first", ShadowToast.getTextOfLatestToast())
        // Without a photo, Edit only shows a toast and starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        pick(main, "Photo")
        pick(main, "Background")
        assertTrue(shown(ColorsView.mBackgroundImage!!).sameAs(Const.background_view))
        for (yes in listOf(false, true)) {
            click(main, "Reset")
            answer(if (yes) "Yes" else "No")
            // No keeps the picked background; Yes clears it from Const.
            assertEquals(yes, Const.background_view == null)
        }
        // After the reset, the shown picture is 16 pixels wide rather than the 40 of the pick.
        assertEquals(16, shown(ColorsView.mBackgroundImage!!).width)
        click(main, "Wallpaper")
        answer("Yes")
        assertEquals(main.findViewById<View>(R.id.frame)!!.width,
            shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        click(main, "Share")
        looper.idleFor(Duration.ofSeconds(2))
        assertSame(Const.bmp_view, shown(next<share>(main).findViewById(R.id.photo)!!))
    }

    @Test
    fun colourPickerPaintsTheBackground() {
        val main = main().get()
        click(main, "Colour")
        val land = next<landView>(main)
        for (ok in listOf(true, false)) {
            click(land, "Colour")
            val picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ViewGroup
            (picker.getChildAt(2) as SeekBar).progress = if (ok) 0 else 99
            // OK sets the frame's colour; Cancel, after the bar has moved, leaves that colour as
            // it was.
            answer(if (ok) "OK" else "Cancel")
            assertEquals(0xFFFF00FF.toInt(), (land.findViewById<View>(R.id.frame)!!.background as ColorDrawable).color)
        }
    }
}
