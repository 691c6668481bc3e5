/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, served only by
 * JitPack). The app's formatters take it as a parameter and never read it; no chart is drawn.
 */
package com.github.mikephil.charting.components;

/**
 * This stub is concrete and has no members, while MPAndroidChart's AxisBase is abstract and holds
 * the axis range, labels and styling.
 */
public class AxisBase {
}
