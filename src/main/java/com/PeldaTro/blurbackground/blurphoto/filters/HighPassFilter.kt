package com.PeldaTro.blurbackground.blurphoto.filters

/**
 * Each channel becomes the pixel less a blur of it, about mid-grey.
 */
class HighPassFilter {
    private var radius = 0

    fun setRadius(radius: Int) { this.radius = radius }

    fun filter(src: IntArray?, width: Int, height: Int): IntArray {
        // A threshold above every channel difference makes the smart blur a plain box blur.
        val blurOp = SmartBlurFilter()
        blurOp.setRadius(radius)
        blurOp.setThreshold(256)
        val blurred = blurOp.filter(src, width, height)
        return IntArray(blurred.size) { i ->
            var out = src!![i] and -0x1000000
            for (shift in 0..16 step 8) {
                // Equal values give 128; a pixel of 40 under a blur of 45 gives 123.
                val value = (src[i] shr shift and 255) - (blurred[i] shr shift and 255) + 128
                out = out or (value.coerceIn(0, 255) shl shift)
            }
            out
        }
    }
}
