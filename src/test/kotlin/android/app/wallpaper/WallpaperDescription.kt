// Placeholder for the API 36 class android.app.wallpaper.WallpaperDescription, which Robolectric
// 4.18.1's ShadowWallpaperManager names in its fields and methods: without it WallpaperManager cannot
// load in the SDK 35 sandbox. Nothing here uses it.
package android.app.wallpaper

/**
 * Empty, and in the same package and with the same name the shadow refers to, so that the
 * reference resolves.
 */
class WallpaperDescription
