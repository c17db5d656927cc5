package com.miraro.cosmo.mazahuaappversion2.Model;

/**
 * The text of one keyboard key.
 */
public class Letter {
    String letter;

    public Letter(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }
}
