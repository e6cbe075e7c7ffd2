package com.jph.takephoto.model;

/**
 * Stand-in for the TakePhoto library's picture: the path of the scaled-down copy.
 */
public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
