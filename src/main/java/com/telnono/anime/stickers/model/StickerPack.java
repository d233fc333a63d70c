/*
 * Holds one sticker pack's metadata and sticker list. Gson fills it from API JSON and from
 * contents.json, it travels between components as a Parcelable, and it is stored as a favourites
 * row whose list fields the nested converters turn into JSON text. All three uses share the same
 * fields, so adding a field means updating the constructor, writeToParcel and CREATOR together. A
 * Parcel carries no field names, so the write sequence and the reads in CREATOR must stay in step.
 */
package com.telnono.anime.stickers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A sticker pack as the API sends it, as contents.json holds it for the content provider, and as
 * one row of the favourites table (see StickerPackDao).
 */
public class StickerPack implements Parcelable {
    /**
     * Key of the pack: the content provider finds packs by it, the asset folder is named after it,
     * and the favourites lookup and delete use it.
     */
    public String identifier;
    public String name;
    public String publisher;
    /**
     * File name of the tray icon inside the pack's asset folder. openFile serves it alongside the
     * stickers.
     */
    public String trayImageFile;
    public String imgUrl;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String iosAppStoreLink;
    /**
     * May be null. The provider's stickers query and fileNames check for that before iterating.
     */
    public List<Sticker> stickers;
    public List<String> thumbs;
    /**
     * Parceled with writeLong and read back with readLong in the same slot.
     */
    public long totalSize;
    public String androidPlayStoreLink;
    /**
     * In the Parcel every boolean travels as an int, 1 for true and 0 for false; any non-zero
     * value reads back as true.
     */
    public boolean isWhitelisted;
    /**
     * Sent to WhatsApp in the image_data_version column.
     */
    public String imageDataVersion;
    /**
     * Sent as whatsapp_will_not_cache_stickers, with a value of 1 or 0.
     */
    public boolean avoidCache;
    /**
     * Sent as animated_sticker_pack, with a value of 1 or 0.
     */
    public boolean animatedStickerPack;
    public boolean isLast;

    /**
     * Leaves every field at its default: null references, 0 and false.
     */
    public StickerPack() {
    }

    /**
     * CREATOR calls this constructor, so the parameter order is also the order in which values are
     * read from the Parcel.
     */
    public StickerPack(String identifier, String name, String publisher, String trayImageFile,
                       String imgUrl, String publisherEmail, String publisherWebsite,
                       String privacyPolicyWebsite, String licenseAgreementWebsite,
                       String iosAppStoreLink, List<Sticker> stickers, List<String> thumbs,
                       long totalSize, String androidPlayStoreLink, boolean isWhitelisted,
                       String imageDataVersion, boolean avoidCache, boolean animatedStickerPack,
                       boolean isLast) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.imgUrl = imgUrl;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.iosAppStoreLink = iosAppStoreLink;
        this.stickers = stickers;
        this.thumbs = thumbs;
        this.totalSize = totalSize;
        this.androidPlayStoreLink = androidPlayStoreLink;
        this.isWhitelisted = isWhitelisted;
        this.imageDataVersion = imageDataVersion;
        this.avoidCache = avoidCache;
        this.animatedStickerPack = animatedStickerPack;
        this.isLast = isLast;
    }

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPublisher() { return publisher; }
    public void setPublisher(String publisher) { this.publisher = publisher; }
    public String getTrayImageFile() { return trayImageFile; }
    public void setTrayImageFile(String trayImageFile) { this.trayImageFile = trayImageFile; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getPublisherEmail() { return publisherEmail; }
    public void setPublisherEmail(String publisherEmail) { this.publisherEmail = publisherEmail; }
    public String getPublisherWebsite() { return publisherWebsite; }
    public void setPublisherWebsite(String publisherWebsite) { this.publisherWebsite = publisherWebsite; }
    public String getPrivacyPolicyWebsite() { return privacyPolicyWebsite; }
    public void setPrivacyPolicyWebsite(String privacyPolicyWebsite) { this.privacyPolicyWebsite = privacyPolicyWebsite; }
    public String getLicenseAgreementWebsite() { return licenseAgreementWebsite; }
    public void setLicenseAgreementWebsite(String licenseAgreementWebsite) { this.licenseAgreementWebsite = licenseAgreementWebsite; }
    public String getIosAppStoreLink() { return iosAppStoreLink; }
    public void setIosAppStoreLink(String iosAppStoreLink) { this.iosAppStoreLink = iosAppStoreLink; }
    public List<Sticker> getStickers() { return stickers; }
    public void setStickers(List<Sticker> stickers) { this.stickers = stickers; }
    public List<String> getThumbs() { return thumbs; }
    public void setThumbs(List<String> thumbs) { this.thumbs = thumbs; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public String getAndroidPlayStoreLink() { return androidPlayStoreLink; }
    public void setAndroidPlayStoreLink(String androidPlayStoreLink) { this.androidPlayStoreLink = androidPlayStoreLink; }
    public boolean getIsWhitelisted() { return isWhitelisted; }
    public void setIsWhitelisted(boolean isWhitelisted) { this.isWhitelisted = isWhitelisted; }
    public String getImageDataVersion() { return imageDataVersion; }
    public void setImageDataVersion(String imageDataVersion) { this.imageDataVersion = imageDataVersion; }
    public boolean getAvoidCache() { return avoidCache; }
    public void setAvoidCache(boolean avoidCache) { this.avoidCache = avoidCache; }
    public boolean getAnimatedStickerPack() { return animatedStickerPack; }
    public void setAnimatedStickerPack(boolean animatedStickerPack) { this.animatedStickerPack = animatedStickerPack; }
    public boolean getIsLast() { return isLast; }
    public void setIsLast(boolean isLast) { this.isLast = isLast; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in constructor order, which CREATOR reads back argument by argument.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The first ten string fields are written in a loop. Their order must match the first ten
        // readString calls in CREATOR.
        for (String s : new String[]{identifier, name, publisher, trayImageFile, imgUrl,
                publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite,
                iosAppStoreLink}) {
            out.writeString(s);
        }
        // writeTypedList writes each element through Sticker.writeToParcel, and
        // createTypedArrayList(Sticker.CREATOR) rebuilds them.
        out.writeTypedList(stickers);
        out.writeStringList(thumbs);
        out.writeLong(totalSize);
        out.writeString(androidPlayStoreLink);
        out.writeInt(isWhitelisted ? 1 : 0);
        out.writeString(imageDataVersion);
        out.writeInt(avoidCache ? 1 : 0);
        out.writeInt(animatedStickerPack ? 1 : 0);
        out.writeInt(isLast ? 1 : 0);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each read takes the next value in write
            // order. For example, the eleventh value is the sticker list and the twelfth is the
            // thumbs list.
            return new StickerPack(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(),
                    in.createTypedArrayList(Sticker.CREATOR), in.createStringArrayList(),
                    in.readLong(), in.readString(), in.readInt() != 0, in.readString(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    /**
     * Stores the sticker list as JSON text in the "stickers" column.
     */
    public static class StickersConverter {
        /**
         * A List of Sticker type, so Gson rebuilds Sticker objects instead of generic maps.
         */
        private static final Type TYPE = TypeToken.getParameterized(List.class, Sticker.class).getType();

        public String convertToDatabaseValue(List<Sticker> stickers) {
            // A new Gson instance is created on each conversion.
            return new Gson().toJson(stickers, TYPE);
        }

        public List<Sticker> convertToEntityProperty(String json) {
            // Gson returns null for a null or empty column value.
            return new Gson().fromJson(json, TYPE);
        }
    }

    /**
     * Stores the thumbnail URLs as JSON text in the "thumbs" column.
     */
    public static class StickerConverter {
        /**
         * A List of String type for the thumbnail URLs.
         */
        private static final Type TYPE = TypeToken.getParameterized(List.class, String.class).getType();

        public String convertToDatabaseValue(List<String> thumbs) {
            // A null list is stored as the JSON text null.
            return new Gson().toJson(thumbs, TYPE);
        }

        public List<String> convertToEntityProperty(String json) {
            return new Gson().fromJson(json, TYPE);
        }
    }
}
