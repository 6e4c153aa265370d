/*
 * Holds the selected category and language ids in static fields, so every instance reads and
 * writes the same two values; both start at 0.
 */
package com.renlevik;

public class ShayriParams {

    public static int category_id,language_id;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        ShayriParams.category_id = category_id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(int language_id) {
        ShayriParams.language_id = language_id;
    }
}
