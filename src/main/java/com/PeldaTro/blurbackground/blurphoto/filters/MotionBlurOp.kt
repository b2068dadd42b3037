package com.PeldaTro.blurbackground.blurphoto.filters

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Each pixel averages the samples along the path that a move of distance at angle, a turn of
 * rotation and a zoom about the centre would carry it.
 */
class MotionBlurOp {
    private var centreX = 0f
    private var centreY = 0f
    private var angle = 0f
    private var distance = 0
    private var rotation = 0f
    private var zoom = 0f

    fun setCentreX(centreX: Float) { this.centreX = centreX }
    fun setCentreY(centreY: Float) { this.centreY = centreY }
    fun setAngle(angle: Float) { this.angle = angle }
    fun setDistance(distance: Int) { this.distance = distance }
    fun setRotation(rotation: Float) { this.rotation = rotation }
    fun setZoom(zoom: Float) { this.zoom = zoom }

    fun filter(src: IntArray?, width: Int, height: Int): IntArray {
        val pixels = src!!
        // With no move, turn or zoom the result is a copy, never src itself.
        if (distance == 0 && rotation == 0f && zoom == 0f) return pixels.copyOf()
        // About one sample for each pixel that the farthest point moves.
        val steps = max(1, (distance + (abs(rotation) + zoom) * max(width, height)).toInt())
        // Each step's turn and zoom, once for all pixels.
        val cosines = FloatArray(steps + 1) { cos(rotation * it / steps) * (1 + zoom * it / steps) }
        val sines = FloatArray(steps + 1) { sin(rotation * it / steps) * (1 + zoom * it / steps) }
        return IntArray(pixels.size) { i ->
            val x = i % width - centreX * width
            val y = i / width - centreY * height
            val sum = IntArray(3)
            var count = 0
            for (step in 0..steps) {
                val t = step.toFloat() / steps
                // Step 0 has no offset, so the pixel itself is always sampled and count is at
                // least 1 below.
                val dx = x * cosines[step] - y * sines[step] - x + distance * t * cos(angle)
                val dy = x * sines[step] + y * cosines[step] - y + distance * t * sin(angle)
                val sx = i % width + dx.roundToInt()
                val sy = i / width + dy.roundToInt()
                // Samples off the image are skipped, not clamped, so edges average fewer samples.
                if (sx < 0 || sx >= width || sy < 0 || sy >= height) continue
                for (c in 0..2) sum[c] += pixels[sy * width + sx] shr (c * 8) and 255
                count++
            }
            var out = pixels[i] and -0x1000000
            for (c in 0..2) out = out or (sum[c] / count shl (c * 8))
            out
        }
    }
}
