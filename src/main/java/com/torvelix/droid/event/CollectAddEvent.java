package com.torvelix.droid.event;

/**
 * 去添加收藏: asks the main screen to switch to the tab at position.
 */
public class CollectAddEvent {

    private int position;

    public CollectAddEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
