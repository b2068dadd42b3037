// Robolectric 4.18.1's wallpaper shadow names this class from Android 16, which SDK 35 lacks.
package android.app.wallpaper

/**
 * Empty: the shadow only needs the class to exist.
 */
class WallpaperDescription
