package com.lljjcoder.bean;

/** Stand-in for citypickerview's DistrictBean (liji.library.dev:citypickerview, not served): a named place. */
public class DistrictBean {
    /**
     * Only the name is kept in this stub; the library's bean also carries an id.
     */
    private final String name;

    public DistrictBean(String name) {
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
