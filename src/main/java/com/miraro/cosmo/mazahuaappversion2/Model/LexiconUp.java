/*
 * Holds a lexicon row whose twelve String fields run from aSource to mAudio. Each field has a
 * getter and a setter named with its exact prefix, such as getaSource and setaSource. After the
 * source, image and English fields come three target, phoneme and audio groups: d/e/f, g/h/i and
 * j/k/m. The constructor takes its twelve arguments in the same order as the fields are declared,
 * so positional callers must keep every group in that order. The empty constructor leaves all
 * twelve fields null until their setters run.
 */
package com.miraro.cosmo.mazahuaappversion2.Model;

public class LexiconUp {

    //La info necesaria para integrar en la linea Cardview
    private String aSource; //Variante Español Mazahua
    private String bImage; //Direccion meta contenido imagen
    private String cEnglish;//Palabra original en ingles
    private String dTarget; //La palabra target
    private String ePhoneme; //Representacion fonologica
    private String fAudio; //Audio pronunciacion target
    private String gTarget; //La palabra target
    private String hPhoneme; //Representacion fonologica en target
    private String iAudio; //Audio pronunciacion de representacion target
    private String jTarget; //La palabra target
    private String kPhoneme; //Representacion fonologica en idioma target
    private String mAudio; //Audio pronunciacion target

    public LexiconUp() {
    }

    /**
     * Arguments are assigned one to one in declaration order; a missing value must still be passed
     * in its slot, for example as null.
     */
    public LexiconUp(String aSource, String bImage, String cEnglish, String dTarget, String ePhoneme, String fAudio, String gTarget, String hPhoneme, String iAudio, String jTarget, String kPhoneme, String mAudio) {
        this.aSource = aSource;
        this.bImage = bImage;
        this.cEnglish = cEnglish;
        this.dTarget = dTarget;
        this.ePhoneme = ePhoneme;
        this.fAudio = fAudio;
        this.gTarget = gTarget;
        this.hPhoneme = hPhoneme;
        this.iAudio = iAudio;
        this.jTarget = jTarget;
        this.kPhoneme = kPhoneme;
        this.mAudio = mAudio;
    }

    public String getaSource() {
        return aSource;
    }

    public void setaSource(String aSource) {
        this.aSource = aSource;
    }

    public String getbImage() {
        return bImage;
    }

    public void setbImage(String bImage) {
        this.bImage = bImage;
    }

    public String getcEnglish() {
        return cEnglish;
    }

    public void setcEnglish(String cEnglish) {
        this.cEnglish = cEnglish;
    }

    public String getdTarget() {
        return dTarget;
    }

    public void setdTarget(String dTarget) {
        this.dTarget = dTarget;
    }

    public String getePhoneme() {
        return ePhoneme;
    }

    public void setePhoneme(String ePhoneme) {
        this.ePhoneme = ePhoneme;
    }

    public String getfAudio() {
        return fAudio;
    }

    public void setfAudio(String fAudio) {
        this.fAudio = fAudio;
    }

    public String getgTarget() {
        return gTarget;
    }

    public void setgTarget(String gTarget) {
        this.gTarget = gTarget;
    }

    public String gethPhoneme() {
        return hPhoneme;
    }

    public void sethPhoneme(String hPhoneme) {
        this.hPhoneme = hPhoneme;
    }

    public String getiAudio() {
        return iAudio;
    }

    public void setiAudio(String iAudio) {
        this.iAudio = iAudio;
    }

    public String getjTarget() {
        return jTarget;
    }

    public void setjTarget(String jTarget) {
        this.jTarget = jTarget;
    }

    public String getkPhoneme() {
        return kPhoneme;
    }

    public void setkPhoneme(String kPhoneme) {
        this.kPhoneme = kPhoneme;
    }

    public String getmAudio() {
        return mAudio;
    }

    public void setmAudio(String mAudio) {
        this.mAudio = mAudio;
    }
}
