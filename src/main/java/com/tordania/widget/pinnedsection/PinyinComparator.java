/*
 * Orders SortModel entries by their sort letters with plain string comparison, except that "#"
 * goes after every other value, so "B", "#", "A" sorts to "A", "B", "#".
 */
package com.tordania.widget.pinnedsection;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // "#" 排在最后
        if (o2.getSortLetters().equals("#")) {
            return o1.getSortLetters().equals("#") ? 0 : -1;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }

    }

}
