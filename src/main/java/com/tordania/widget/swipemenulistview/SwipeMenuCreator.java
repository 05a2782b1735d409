/*
 * Callback that receives a SwipeMenu so the caller can fill in its content.
 */
package com.tordania.widget.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
