package com.lljjcoder.bean;

/** Stand-in for citypickerview's CityBean (liji.library.dev:citypickerview, not served): a named place. */
public class CityBean {
    /**
     * Only the name is kept in this stub; the library's bean also carries an id.
     */
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
