package com.dradetix.android.entity.event;

/**
 * Posted when something was published; the tag says what.
 */
public class PublishEvent {
}
