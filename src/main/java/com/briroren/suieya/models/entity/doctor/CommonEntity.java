/*
 * An immutable tile: the constructor sets both fields and nothing changes them afterwards.
 */
package com.briroren.suieya.models.entity.doctor;

/** A tile of the doctor's home: a title and a drawable (or, for the statistics, a count). */
public class CommonEntity {

    private String title;
    /**
     * An int that holds a drawable id or a count, depending on the tile.
     */
    private int img;

    public CommonEntity(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
