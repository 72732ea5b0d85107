package com.zalmelix.data.model;

/**
 * Anything that a chant list shows by its name.
 */
public interface Browsable {
    /**
     * The text that a list row shows.
     */
    String getName();
}
