/*
 * Bundles shadow settings read by ShadowViewHelper: color, blur radius, horizontal offset, and
 * which sides get room for the shadow. Setters return this so calls can be chained, and shadowSide
 * defaults to all four sides.
 */
package com.tordania.widget.shade;

/**
 * 阴影参数
 */
public class ShadowProperty {

    //	阴影所在的边，可组合
    public static final int LEFT = 0x0001;
    /**
     * Each side is its own bit, so sides combine with | and are tested with &; LEFT | BOTTOM is
     * 0x1001.
     */
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;
    public static final int ALL = LEFT | TOP | RIGHT | BOTTOM;

    private int shadowColor;
    /**
     * Also used as the padding and inset added on each shadowed side, so it is in pixels.
     */
    private int shadowRadius;
    private int shadowDx;
    private int shadowSide = ALL;

    public int getShadowColor() {
        return shadowColor;
    }

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public ShadowProperty setShadowDx(int shadowDx) {
        this.shadowDx = shadowDx;
        return this;
    }

    public int getShadowSide() {
        return shadowSide;
    }

    public ShadowProperty setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }
}
