/*
 * Holds one batch read from the event table: the rows as JSON, and whether the count or size limit
 * was reached.
 */
package com.selnenor.pulse.core.data;

import org.json.JSONArray;

class EventBatch {
    JSONArray events;
    boolean reachLimit;
}
