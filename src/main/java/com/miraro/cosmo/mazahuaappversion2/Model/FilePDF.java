package com.miraro.cosmo.mazahuaappversion2.Model;

/**
 * A PDF entry as stored in the online database: its key name, display name, file and thumbnail
 * URLs.
 */
public class FilePDF {
    private String nombre;
    private String name;
    private String fileURL;
    private String imageURL;

    public FilePDF() {
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
