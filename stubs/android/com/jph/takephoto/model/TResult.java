package com.jph.takephoto.model;

/**
 * Stand-in for the TakePhoto library's result: the picture taken (null when it failed).
 */
public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
