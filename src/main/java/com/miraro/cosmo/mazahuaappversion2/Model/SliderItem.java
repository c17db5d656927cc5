package com.miraro.cosmo.mazahuaappversion2.Model;

/**
 * One page of the leaders slider; image is a drawable resource id.
 */
public class SliderItem {
    int image;

    public SliderItem(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
