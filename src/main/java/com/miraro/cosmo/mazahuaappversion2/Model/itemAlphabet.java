package com.miraro.cosmo.mazahuaappversion2.Model;

/**
 * A card with a label and a drawable resource id. The id is the key a tap reports.
 */
public class itemAlphabet {
    String phoneme;
    int imageItem;
    String id;

    public itemAlphabet(String phoneme, int imageItem, String id) {
        this.phoneme = phoneme;
        this.imageItem = imageItem;
        this.id = id;
    }

    public String getPhoneme() {
        return phoneme;
    }

    public int getImageItem() {
        return imageItem;
    }

    public String getId() {
        return id;
    }
}
