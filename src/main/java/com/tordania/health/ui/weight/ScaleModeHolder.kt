package com.tordania.health.ui.weight

/**
 * What to do with a weighing that has no body fat (the scale measured the weight only): 0 ask with
 * ScaleStateDialog, 1 save the weight at once, 2 weigh again. "Don't remind me" in the dialog keeps
 * the answer given there for the rest of the run.
 */
object ScaleModeHolder {
    private var mode = 0

    @JvmStatic
    fun getMode(): Int = mode

    @JvmStatic
    fun setMode(mode: Int) {
        this.mode = mode
    }
}
