// Stand-in for TakePhoto's TakePhotoOptions: pick from the gallery app rather than any file chooser, and turn pictures upright by their EXIF orientation.
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private boolean withOwnGallery, correctImage;

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
