/*
 * Holds one lexicon entry for a card row: an int image value, the source, English and target
 * words, a phonological form, and two int audio values. The constructor takes english after
 * phoneme, even though the fields declare it before target, so callers passing arguments by
 * position must follow the parameter list. The empty constructor leaves the ints at 0 and the
 * strings null until the setters fill them in.
 */
package com.miraro.cosmo.mazahuaappversion2.Model;

public class Lexicon {
    //La info necesaria para integrar en la linea Cardview
    private int imageInt;
    private String source; //Variante Español Mazahua
    private String english;//Palabra original en ingles
    private String target; //La palabra target
    private String phoneme; //Representacion fonologica
    private int audioTarget; //Audio pronunciacion target
    private int audioEnglish; //Audio pronunciacion palabra base en ingles

    public Lexicon() {
    }

    public Lexicon(int imageInt, String source, String target, String phoneme, String english, int audioTarget, int audioEnglish) {
        this.imageInt = imageInt;
        this.source = source;
        this.target = target;
        this.phoneme = phoneme;
        this.english = english;
        this.audioTarget = audioTarget;
        this.audioEnglish = audioEnglish;
    }

    public int getImageInt() {
        return imageInt;
    }

    public void setImageInt(int imageInt) {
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

    public int getAudioTarget() {
        return audioTarget;
    }

    public void setAudioTarget(int audioTarget) {
        this.audioTarget = audioTarget;
    }

    public int getAudioEnglish() {
        return audioEnglish;
    }

    public void setAudioEnglish(int audioEnglish) {
        this.audioEnglish = audioEnglish;
    }
}
