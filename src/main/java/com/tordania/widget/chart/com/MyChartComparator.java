/*
 * Orders chart entries by their Y or X value for sorting or for finding a maximum or minimum.
 * compare picks a helper from the runtime type of the first argument and casts the second argument
 * to the same type, so both arguments must be the same entry kind. For bar and scatter ranges on
 * Y, each entry is first reduced to one number: the larger of min and max when isMax is set, the
 * smaller when it is not, or whichever of the two is not NaN. A NaN value ranks below a real one
 * when isMax is true and above it when false.
 */
package com.tordania.widget.chart.com;

import com.tordania.widget.chart.model.BarRangeEntry;
import com.tordania.widget.chart.model.LineEntry;
import com.tordania.widget.chart.model.ScatterRangeEntry;

import java.util.Comparator;

public class MyChartComparator implements Comparator<Object> {

    /**
     * Only comparatorY is tested in the helpers, so any other com value, comparatorX included,
     * sorts by X.
     */
    public static final int comparatorY = 1;
    public static final int comparatorX = 2;
    private int com;
    /**
     * Picks max or min when collapsing a Y range, and flips where NaN values rank.
     */
    private boolean isMax;

    public MyChartComparator(int com, boolean isMax) {
        this.com = com;
        this.isMax = isMax;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // A null o1 fails every instanceof test and falls through to 0. A second argument of
        // another kind throws ClassCastException at the cast.
        if (o1 instanceof BarRangeEntry) {
            return compareBar((BarRangeEntry) o1, (BarRangeEntry) o2);
        } else if (o1 instanceof LineEntry) {
            return compareLine((LineEntry) o1, (LineEntry) o2);
        } else if (o1 instanceof ScatterRangeEntry) {
            return compareScatter((ScatterRangeEntry) o1, (ScatterRangeEntry) o2);
        }
        // Entries of any other type all compare as equal.
        return 0;
    }

    public int compareBar(BarRangeEntry obj1, BarRangeEntry obj2) {
        if (com == comparatorY) {
            float obj1Y1 = obj1.getMinY();
            float obj1Y2 = obj1.getMaxY();
            float obj2Y1 = obj2.getMinY();
            float obj2Y2 = obj2.getMaxY();

            // With min 3 and max 8, isMax gives 8 and otherwise gives 3. If only one side is NaN,
            // the other side is used unchanged.
            if (!Float.isNaN(obj1Y2) && !Float.isNaN(obj1Y1)) {
                if (isMax) {
                    obj1Y1 = Math.max(obj1Y2, obj1Y1);
                } else {
                    obj1Y1 = Math.min(obj1Y2, obj1Y1);
                }
            } else if (!Float.isNaN(obj1Y1)) {
                // only the min value is set, keep it
            } else if (!Float.isNaN(obj1Y2)) {
                obj1Y1 = obj1Y2;
            } else {
                obj1Y1 = Float.NaN;
            }
            // The same reduction is applied to the second entry so both are compared on the same
            // terms.
            if (!Float.isNaN(obj2Y1) && !Float.isNaN(obj2Y2)) {
                if (isMax) {
                    obj2Y1 = Math.max(obj2Y1, obj2Y2);
                } else {
                    obj2Y1 = Math.min(obj2Y1, obj2Y2);
                }
            } else if (!Float.isNaN(obj2Y1)) {
                // only the min value is set, keep it
            } else if (!Float.isNaN(obj2Y2)) {
                obj2Y1 = obj2Y2;
            } else {
                obj2Y1 = Float.NaN;
            }

            // With a real value of 5 against NaN, isMax returns 1, so 5 ranks above the missing
            // value. Without isMax it returns -1, so 5 ranks below it.
            if (!Float.isNaN(obj1Y1) && !Float.isNaN(obj2Y1)) {
                return Float.compare(obj1Y1, obj2Y1);
            } else if (!Float.isNaN(obj1Y1)) {
                return isMax ? 1 : -1;
            } else if (!Float.isNaN(obj2Y1)) {
                return isMax ? -1 : 1;
            } else {
                return 0;
            }
        } else {
            // X has no range to reduce, so isMax only decides where NaN values rank.
            float obj1X = obj1.getX();
            float obj2X = obj2.getX();
            if (!Float.isNaN(obj1X) && !Float.isNaN(obj2X)) {
                return Float.compare(obj1X, obj2X);
            } else if (!Float.isNaN(obj1X)) {
                return isMax ? 1 : -1;
            } else if (!Float.isNaN(obj2X)) {
                return isMax ? -1 : 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Follows compareBar step for step on ScatterRangeEntry. Change both together so bar and
     * scatter entries keep the same order rules.
     */
    public int compareScatter(ScatterRangeEntry obj1, ScatterRangeEntry obj2) {
        if (com == comparatorY) {
            float obj1Y1 = obj1.getMinY();
            float obj1Y2 = obj1.getMaxY();
            float obj2Y1 = obj2.getMinY();
            float obj2Y2 = obj2.getMaxY();

            if (!Float.isNaN(obj1Y2) && !Float.isNaN(obj1Y1)) {
                if (isMax) {
                    obj1Y1 = Math.max(obj1Y2, obj1Y1);
                } else {
                    obj1Y1 = Math.min(obj1Y2, obj1Y1);
                }
            } else if (!Float.isNaN(obj1Y1)) {
                // only the min value is set, keep it
            } else if (!Float.isNaN(obj1Y2)) {
                obj1Y1 = obj1Y2;
            } else {
                obj1Y1 = Float.NaN;
            }
            if (!Float.isNaN(obj2Y1) && !Float.isNaN(obj2Y2)) {
                if (isMax) {
                    obj2Y1 = Math.max(obj2Y1, obj2Y2);
                } else {
                    obj2Y1 = Math.min(obj2Y1, obj2Y2);
                }
            } else if (!Float.isNaN(obj2Y1)) {
                // only the min value is set, keep it
            } else if (!Float.isNaN(obj2Y2)) {
                obj2Y1 = obj2Y2;
            } else {
                obj2Y1 = Float.NaN;
            }

            if (!Float.isNaN(obj1Y1) && !Float.isNaN(obj2Y1)) {
                return Float.compare(obj1Y1, obj2Y1);
            } else if (!Float.isNaN(obj1Y1)) {
                return isMax ? 1 : -1;
            } else if (!Float.isNaN(obj2Y1)) {
                return isMax ? -1 : 1;
            } else {
                return 0;
            }
        } else {
            float obj1X = obj1.getX();
            float obj2X = obj2.getX();
            if (!Float.isNaN(obj1X) && !Float.isNaN(obj2X)) {
                return Float.compare(obj1X, obj2X);
            } else if (!Float.isNaN(obj1X)) {
                return isMax ? 1 : -1;
            } else if (!Float.isNaN(obj2X)) {
                return isMax ? -1 : 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Line entries carry a single Y, so there is no min or max reduction. Only the NaN ranking
     * depends on isMax.
     */
    public int compareLine(LineEntry obj1, LineEntry obj2) {
        if (com == comparatorY) {
            float obj1Y1 = obj1.getY();
            float obj2Y1 = obj2.getY();
            if (!Float.isNaN(obj1Y1) && !Float.isNaN(obj2Y1)) {
                return Float.compare(obj1Y1, obj2Y1);
            } else if (!Float.isNaN(obj1Y1)) {
                return isMax ? 1 : -1;
            } else if (!Float.isNaN(obj2Y1)) {
                return isMax ? -1 : 1;
            } else {
                return 0;
            }
        } else {
            float obj1X = obj1.getX();
            float obj2X = obj2.getX();
            if (!Float.isNaN(obj1X) && !Float.isNaN(obj2X)) {
                return Float.compare(obj1X, obj2X);
            } else if (!Float.isNaN(obj1X)) {
                return isMax ? 1 : -1;
            } else if (!Float.isNaN(obj2X)) {
                return isMax ? -1 : 1;
            } else {
                return 0;
            }
        }
    }
}
