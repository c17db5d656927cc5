package com.miraro.cosmo.mazahuaappversion2.Model;

/**
 * A quiz question as stored in the online database: four options, the answer (equal to one of
 * them) and an image URL. Accessor names keep the lowercase o of oA to oD.
 */
public class Quiz {
    private String question;
    private String oA;
    private String oB;
    private String oC;
    private String oD;
    private String ans;
    private String image;

    public Quiz() {
    }

    public Quiz(String question, String oA, String oB, String oC, String oD, String ans, String image) {
        this.question = question;
        this.oA = oA;
        this.oB = oB;
        this.oC = oC;
        this.oD = oD;
        this.ans = ans;
        this.image = image;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getoA() {
        return oA;
    }

    public void setoA(String oA) {
        this.oA = oA;
    }

    public String getoB() {
        return oB;
    }

    public void setoB(String oB) {
        this.oB = oB;
    }

    public String getoC() {
        return oC;
    }

    public void setoC(String oC) {
        this.oC = oC;
    }

    public String getoD() {
        return oD;
    }

    public void setoD(String oD) {
        this.oD = oD;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
