package com.dradetix.android.entity.event;

/**
 * Posted when a published dynamic was deleted.
 */
public class DeletePublishEvent {
    private final int id;

    public DeletePublishEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
