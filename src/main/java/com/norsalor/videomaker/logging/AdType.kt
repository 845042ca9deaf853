/*
 * Lists five ad formats; as enum constants, each fits Logger's Enum-taking overloads.
 */
package com.norsalor.videomaker.logging

enum class AdType {
    NATIVE,
    INTER,
    APP_OPEN,
    BANNER,
    REWARDED
}
