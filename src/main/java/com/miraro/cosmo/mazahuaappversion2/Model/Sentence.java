/*
 * Holds one stored sentence as four strings, each read and written through its own getter and
 * setter pair. Nothing is checked, and a field stays null until it is set.
 */
package com.miraro.cosmo.mazahuaappversion2.Model;

/**
 * A sentence as stored in the online database: Spanish source, English, target and its audio URL.
 */
public class Sentence {
    private String source;
    private String english;
    private String target;
    private String audio;

    /**
     * The public no-argument constructor and setters let a bean-style mapper build an instance
     * from stored fields.
     */
    public Sentence() {
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
