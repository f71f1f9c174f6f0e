package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's picked file: its path as shown and its real file path. */
public class LocalMedia {
    private String path;
    private String realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }
}
