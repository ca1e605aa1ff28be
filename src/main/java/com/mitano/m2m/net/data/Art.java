/*
 * Plain holder for one article, with public fields and no accessors, so code reads and assigns the
 * fields directly; toString builds a one-line text dump.
 */
package com.mitano.m2m.net.data;

public class Art {

    public int id;
    public String title;
    public String author;
    public String author_img;
    public String article_img;
    public String content;
    public String is_top;
    public String is_release;
    public String is_del;
    public String created;
    public String updated;
    /**
     * Seetotal is an object separate from the int see_total, and both exist side by side.
     */
    public Seetotal seetotal;
    public String summary;
    public int see_total;
    public String click_total;
    public String date;
    public int is_click;
    public String comment_total;

    /**
     * Quotes String fields and prints ints bare; seetotal prints through Object.toString, since
     * Seetotal overrides nothing.
     */
    @Override
    public String toString() {
        return "Art{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", author_img='" + author_img + '\'' +
                ", article_img='" + article_img + '\'' +
                ", content='" + content + '\'' +
                ", is_top='" + is_top + '\'' +
                ", is_release='" + is_release + '\'' +
                ", is_del='" + is_del + '\'' +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                ", seetotal=" + seetotal +
                ", summary='" + summary + '\'' +
                ", see_total=" + see_total +
                ", click_total='" + click_total + '\'' +
                ", date='" + date + '\'' +
                ", is_click=" + is_click +
                '}';
    }

    /**
     * Declares no members, so an instance carries no data.
     */
    public static class Seetotal {
    }
}
