/*
 * Mutable holder for a single goodAt string, set in the constructor and changeable through its
 * setter.
 */
package com.briroren.suieya.models.entity.user;

public class GoodAtEntity {

    private String goodAt;

    public GoodAtEntity(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getGoodAt() {
        return this.goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }
}
