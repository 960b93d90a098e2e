/*
 * Holds registered destinations in shared static collections, both in insertion order and by key.
 */
package com.travel.turkey.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DestinationRegistry {
    public static List<Destination> items = new ArrayList<>();
    public static Map<String, Destination> byKey = new HashMap<>();

    /**
     * A repeated key adds a second list entry but replaces the map value, so items may hold
     * destinations that byKey no longer reaches.
     */
    public static void register(Destination d) {
        items.add(d);
        byKey.put(d.key, d);
    }

    public static class Destination {
        public String key;   // Lookup key in byKey
        public String title; // Display name
        public String code;

        public Destination(String key, String title, String code) {
            this.key = key;
            this.title = title;
            this.code = code;
        }

        @Override
        public String toString() {
            // Printing a destination shows its title.
            return title;
        }
    }
}
