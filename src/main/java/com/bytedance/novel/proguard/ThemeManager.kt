/*
 * Holds the theme number in one volatile field; setTheme stores whatever value it is given.
 */
package com.bytedance.novel.proguard

/**
 * The reader's current theme, 1 to 5 (1 is the default).
 */
object ThemeManager {
    @Volatile
    private var theme = 1

    fun getTheme(): Int = theme

    fun setTheme(theme: Int) {
        this.theme = theme
    }
}
