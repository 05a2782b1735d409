// Stand-in for AndroidAutoSize (me.jessyan.autosize), written from the callers in this tree.
package me.jessyan.autosize.internal;

/** Marks a screen that keeps the system density (no adaptation). */
public interface CancelAdapt {
}
