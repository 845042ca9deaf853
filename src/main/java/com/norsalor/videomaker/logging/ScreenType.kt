/*
 * Three screen categories: splash, first-open splash, and every other screen.
 */
package com.norsalor.videomaker.logging

enum class ScreenType {
    SPLASH,
    SPLASH_FIRST_OPEN,
    NOT_SPLASH,
}
