package com.veltetro.answer.grade4.social.chapter;

/**
 * One answer page of a chapter: the URL of its image and its label.
 */
public class SubjectData {

    private final String imageUrl;
    private final String label;

    public SubjectData(String imageUrl, String label) {
        this.imageUrl = imageUrl;
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }
}
