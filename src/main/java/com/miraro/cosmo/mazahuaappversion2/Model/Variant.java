/*
 * Pairs an image value with a variant id; the adapter shows the image and passes the id on to the
 * activities it opens.
 */
package com.miraro.cosmo.mazahuaappversion2.Model;

public class Variant {
    /**
     * The adapter passes this to ImageView.setImageResource, so it must be a valid drawable
     * resource id.
     */
    int imageRegion;
    String id;

    public Variant(){ }

    public Variant(int imageRegion, String id) {
        this.imageRegion = imageRegion;
        this.id = id;
    }

    public int getImageRegion() {
        return imageRegion;
    }

    public void setImageRegion(int imageRegion) {
        this.imageRegion = imageRegion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
