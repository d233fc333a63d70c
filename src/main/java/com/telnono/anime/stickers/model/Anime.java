/*
 * Plain data holder for one entry of the API's anime list, filled by Gson. The getters only return
 * the public fields.
 */
package com.telnono.anime.stickers.model;

/**
 * One anime of the API's list. Its id names the category whose packs PacksActivity loads.
 */
public class Anime {
    public String id;
    public String title;
    public String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
