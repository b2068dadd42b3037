/*
 * Checks the three filters on a 9 x 9 grey picture with a vertical edge. It reads only the blue
 * channel of the middle row, which stands for all three because grey repeats it.
 */
package com.PeldaTro.blurbackground.blurphoto

import com.PeldaTro.blurbackground.blurphoto.filters.HighPassFilter
import com.PeldaTro.blurbackground.blurphoto.filters.MotionBlurOp
import com.PeldaTro.blurbackground.blurphoto.filters.SmartBlurFilter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FiltersTest {
    /**
     * Opaque, with the value in all three channels, so grey(128) is 0xFF808080.
     */
    private fun grey(value: Int) = -0x1000000 or value * 0x10101

    // 9 x 9: a dark half with a little noise, then white from x = 4 on.
    private val edge = IntArray(81) { if (it % 9 >= 4) grey(255) else grey(40 + it % 2 * 10) }

    // The blue channel at x in the middle row.
    private fun at(pixels: IntArray, x: Int) = pixels[36 + x] and 255

    @Test
    fun motionBlurSmearsTheEdgeAlongTheAngle() {
        val op = MotionBlurOp()
        op.setCentreX(0.5f)
        op.setCentreY(0.5f)
        // With distance, rotation and zoom all 0, the filter returns an unchanged copy.
        assertArrayEquals(edge, op.filter(edge, 9, 9))
        op.setDistance(4)
        val out = op.filter(edge, 9, 9)
        assertTrue(at(out, 3) > 100)
        // Index 44 is x = 8 in the middle row; samples past the right edge are skipped, so it
        // stays white.
        assertEquals(grey(255), out[44])
        op.setAngle(Math.PI.toFloat() / 2)
        assertTrue(at(op.filter(edge, 9, 9), 3) < 60)
    }

    @Test
    fun smartBlurSmoothsNoiseAndKeepsTheEdge() {
        val op = SmartBlurFilter()
        op.setRadius(2)
        // A threshold of 0 returns a copy.
        assertArrayEquals(edge, op.filter(edge, 9, 9))
        op.setThreshold(30)
        val out = op.filter(edge, 9, 9)
        assertTrue(at(out, 1) in 41..49)
        assertTrue(at(out, 3) < 60)
        assertEquals(grey(255), out[40])
    }

    @Test
    fun highPassGreysFlatAreasAndKeepsTheEdge() {
        val op = HighPassFilter()
        op.setRadius(2)
        val out = op.filter(edge, 9, 9)
        // Index 44 sits in flat white, and 255 minus its blur of 255, plus 128, gives grey(128).
        assertEquals(grey(128), out[44])
        assertTrue(at(out, 0) in 118..138)
        assertTrue(at(out, 3) < 100 && at(out, 4) > 160)
        assertEquals(-0x1000000, out[0] and -0x1000000)
    }
}
