// Replacement for the AmbilWarna colour picker, which no registry here serves: red, green and blue
// SeekBars over a swatch of the colour, with OK and Cancel.
package yuku.ambilwarna

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

class AmbilWarnaDialog(context: Context, color: Int, listener: OnAmbilWarnaListener) {
    interface OnAmbilWarnaListener {
        fun onOk(dialog: AmbilWarnaDialog, color: Int)

        fun onCancel(dialog: AmbilWarnaDialog)
    }

    private val swatch = View(context)
    /**
     * The bars pick red, green and blue from 0 to 255, unlike the AmbilWarna library, whose dialog
     * picks a hue on a bar and saturation and value in a square.
     */
    private val bars = List(3) { SeekBar(context) }
    private val dialog: AlertDialog

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120)
        for ((i, bar) in bars.withIndex()) {
            bar.max = 255
            bar.progress = color shr (16 - 8 * i) and 255
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    swatch.setBackgroundColor(color())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            layout.addView(bar)
        }
        swatch.setBackgroundColor(color())
        dialog = AlertDialog.Builder(context).setView(layout)
            .setPositiveButton("OK") { _, _ -> listener.onOk(this, color()) }
            .setNegativeButton("Cancel") { _, _ -> listener.onCancel(this) }
            .create()
    }

    fun color() = Color.rgb(bars[0].progress, bars[1].progress, bars[2].progress)

    fun show() = dialog.show()
}
