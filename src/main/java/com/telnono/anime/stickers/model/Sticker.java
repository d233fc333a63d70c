/*
 * Carries one sticker through Gson parsing, Parcel transfers and the content provider's stickers
 * cursor. writeToParcel and CREATOR must agree on the field order: file name, then URL, then the
 * emoji list.
 */
package com.telnono.anime.stickers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker of a pack: its file name in the pack's folder, where to download it, and the emojis
 * that WhatsApp shows for it.
 */
public class Sticker implements Parcelable {
    public String imageFileName;
    public String imageUrl;
    public List<String> emojis;

    public Sticker(String imageFileName, String imageUrl, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.imageUrl = imageUrl;
        this.emojis = emojis;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getEmojis() {
        return emojis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(imageFileName);
        out.writeString(imageUrl);
        // writeStringList accepts a null list, and createStringArrayList reads it back as null.
        out.writeStringList(emojis);
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads happen in the order the
            // values were written.
            return new Sticker(in.readString(), in.readString(), in.createStringArrayList());
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
