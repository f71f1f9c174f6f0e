/*
 * Holds one banner slide, with either a remote image address or a local resource id, plus a title
 * and a view type. It also supplies sample slides and random colour strings. Each constructor sets
 * exactly one of imageUrl and imageRes, which is how the image source is chosen. getColors builds
 * its list by calling getRandColor once per entry.
 */
package com.briroren.suieya.models.entity.user;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerEntity {

    public String imageUrl;

    public String title;

    public Integer imageRes;

    public int viewType;

    /**
     * Sets imageRes and leaves imageUrl null; a null imageRes argument leaves both image fields
     * null.
     */
    public BannerEntity(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }


    /**
     * Sets imageUrl and leaves imageRes null.
     */
    public BannerEntity(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Returns a new mutable list of three URL banners, each with a null title and view type 1.
     */
    public static List<BannerEntity> getTestData3() {
        List<BannerEntity> list = new ArrayList<>();
        list.add(new BannerEntity("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604983576064&di=c3c95bb6e15dc7e6c367fbf7cfa7bc8c&imgtype=0&src=http%3A%2F%2Fimg3.imgtn.bdimg.com%2Fit%2Fu%3D1242647573%2C2512107050%26fm%3D214%26gp%3D0.jpg",
                null, 1));
        list.add(new BannerEntity("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604983639821&di=09c776cdf6b757e40df1ed1caa84ec72&imgtype=0&src=http%3A%2F%2Fdpic.tiankong.com%2F0l%2Fnl%2FQJ8142798416.jpg%3Fx-oss-process%3Dstyle%2Fshow",
                null, 1));
        list.add(new BannerEntity("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604983807745&di=d9743637ec924381c4a828c9306bc022&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F160907%2F330216-160ZF0241870.jpg",
                null, 1));
        return list;
    }

    /**
     * 生成随机颜色值列表
     */
    public static List<String> getColors(int size) {
        // A size of zero or less skips the loop and returns an empty list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(getRandColor());
        }
        return list;
    }

    /**
     * 取随机色(#RRGGBB)
     */
    public static String getRandColor() {
        String r, g, b;
        // A new Random is made on every call.
        Random random = new Random();
        // Each channel is 0 to 255, so its hex form has one or two upper-case digits.
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        // Pads a single digit to two so the result is always seven characters: 10 gives "A",
        // padded to "0A", so channels (10, 255, 0) yield "#0AFF00".
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        return "#" + r + g + b;
    }

}
