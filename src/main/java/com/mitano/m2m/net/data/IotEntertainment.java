/*
 * Splits entertainment entries into two lists, book and game, both of IotEntertainmentEx and both
 * null until set. toString prints each list through its elements' own toString.
 */
package com.mitano.m2m.net.data;

import java.util.List;

public class IotEntertainment {

    private List<IotEntertainmentEx> book;
    private List<IotEntertainmentEx> game;

    public List<IotEntertainmentEx> getBook() {
        return book;
    }

    public List<IotEntertainmentEx> getGame() {
        return game;
    }

    public void setBook(List<IotEntertainmentEx> book) {
        this.book = book;
    }

    public void setGame(List<IotEntertainmentEx> game) {
        this.game = game;
    }

    @Override
    public String toString() {
        return "IotEntertainment{" +
                "book=" + book +
                ", game=" + game +
                '}';
    }
}
