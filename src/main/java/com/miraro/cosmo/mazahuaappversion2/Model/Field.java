package com.miraro.cosmo.mazahuaappversion2.Model;

/**
 * One field of a variant's menu. The id is handed on as NAME_FIELD, and imageField is a drawable
 * resource id.
 */
public class Field {
    String id;
    String nameSpanish;
    String nameEnglish;
    int imageField;

    public Field(String id, String nameSpanish, String nameEnglish, int imageField) {
        this.id = id;
        this.nameSpanish = nameSpanish;
        this.nameEnglish = nameEnglish;
        this.imageField = imageField;
    }

    public String getId() {
        return id;
    }

    public String getNameSpanish() {
        return nameSpanish;
    }

    public int getImageField() {
        return imageField;
    }
}
