package androidx.navigation

/**
 * Marker interface.
 */
interface FloatingWindow
