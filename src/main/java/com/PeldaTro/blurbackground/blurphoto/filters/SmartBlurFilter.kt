package com.PeldaTro.blurbackground.blurphoto.filters

import kotlin.math.abs

/**
 * Averages each channel over the neighbours within the radius, first along rows then along
 * columns, taking only those that differ from the pixel by less than the threshold.
 */
class SmartBlurFilter {
    private var radius = 0
    private var threshold = 0

    fun setRadius(radius: Int) { this.radius = radius }
    fun setThreshold(threshold: Int) { this.threshold = threshold }

    fun filter(src: IntArray?, width: Int, height: Int): IntArray {
        // A zero threshold would accept no neighbour, so it returns a copy, as a zero radius does.
        if (radius == 0 || threshold == 0) return src!!.copyOf()
        // The column pass reads the row pass's output.
        return blur(blur(src!!, width, height, 1, 0), width, height, 0, 1)
    }

    private fun blur(src: IntArray, width: Int, height: Int, dx: Int, dy: Int) = IntArray(src.size) { i ->
        val x = i % width
        val y = i / width
        var out = src[i] and -0x1000000
        for (shift in 0..16 step 8) {
            val value = src[i] shr shift and 255
            var sum = 0
            var count = 0
            for (d in -radius..radius) {
                val nx = x + d * dx
                val ny = y + d * dy
                if (nx < 0 || nx >= width || ny < 0 || ny >= height) continue
                val near = src[ny * width + nx] shr shift and 255
                // With a positive threshold the pixel itself (d = 0) always counts, so count is at
                // least 1.
                if (abs(near - value) < threshold) {
                    sum += near
                    count++
                }
            }
            out = out or (sum / count shl shift)
        }
        out
    }
}
