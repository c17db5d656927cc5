/*
 * Holds the same lexicon entry as the int-based model, but every field, image and both audio
 * values included, is a String. The constructor keeps the same argument order: english comes after
 * phoneme, and the two audio values come last, target audio first. With the empty constructor,
 * every field stays null until its setter runs, so readers must handle null for any value that was
 * never set.
 */
package com.miraro.cosmo.mazahuaappversion2.Model;

public class LexiconOn {
    //La info necesaria para integrar en la linea Cardview
    private String imageInt;
    private String source; //Variante Español Mazahua
    private String english;//Palabra original en ingles
    private String target; //La palabra target
    private String phoneme; //Representacion fonologica
    private String audioTarget; //Audio pronunciacion target
    private String audioEnglish; //Audio pronunciacion palabra base en ingles

    public LexiconOn() {
    }

    public LexiconOn(String imageInt, String source, String target, String phoneme, String english, String audioTarget, String audioEnglish) {
        this.imageInt = imageInt;
        this.source = source;
        this.target = target;
        this.phoneme = phoneme;
        this.english = english;
        this.audioTarget = audioTarget;
        this.audioEnglish = audioEnglish;
    }

    public String getImageInt() {
        return imageInt;
    }

    public void setImageInt(String imageInt) {
        this.imageInt = imageInt;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPhoneme() {
        return phoneme;
    }

    public void setPhoneme(String phoneme) {
        this.phoneme = phoneme;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getAudioTarget() {
        return audioTarget;
    }

    public void setAudioTarget(String audioTarget) {
        this.audioTarget = audioTarget;
    }

    public String getAudioEnglish() {
        return audioEnglish;
    }

    public void setAudioEnglish(String audioEnglish) {
        this.audioEnglish = audioEnglish;
    }
}
