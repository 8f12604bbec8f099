package com.selneren.emojiquiz.model;

/**
 * One quiz question: name is the answer, image the drawable name and description the help text.
 */
public class Emoji {

    private int id;
    private String name, image, category, description;

    public Emoji(int id, String name, String image, String category, String description) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.category = category;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
