/*
 * Defines the events of the photo selection screen: dismissal as a singleton, and five value
 * events carrying an index, a selection flag, image lists, a picked Uri or an image to crop. Each
 * value event rejects null references in its constructor and keeps the objects it is given. Each
 * compares by value, so two events built from equal fields are equal and hash alike.
 */
package com.norsalor.videomaker.presentation.fragments.select_photo;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.base.ViewEvent;

import com.norsalor.videomaker.presentation.fragments.select_photo.PhotoSelectorContract.ImageToCrop;

import java.util.List;

public interface SelectPhotoEvent extends ViewEvent {
    final class SelectingImage implements SelectPhotoEvent {

        private final int index;
        private final boolean isMultiple;
        /**
         * Raw List with no fixed element type; the caller's own list object is held, so later
         * changes to that list alter this event's equality and hash.
         */
        private final List items;

        public SelectingImage(int index, boolean isMultiple, List items) {
            // Throws before any field is set when items is null; index and isMultiple are
            // primitives and need no check.
            Intrinsics.checkNotNullParameter(items, "items");
            this.index = index;
            this.isMultiple = isMultiple;
            this.items = items;
        }

        public final int getIndex() {
            return this.index;
        }

        public final List getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SelectingImage)) {
                return false;
            } else {
                SelectingImage that = (SelectingImage) other;
                // Compares the cheap primitives first and the list last, so a differing index or
                // flag returns before any list walk.
                if (this.index != that.index) {
                    return false;
                } else if (this.isMultiple != that.isMultiple) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.items, that.items);
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines fields with multiplier 31 in declaration order; for example, index 2,
            // isMultiple true (1231) and an empty list (hash 1) give (2*31+1231)*31+1 = 40084.
            int result = Integer.hashCode(this.index);
            result = result * 31 + Boolean.hashCode(this.isMultiple);
            return result * 31 + this.items.hashCode();
        }

        @Override
        public String toString() {
            return "SelectingImage(index=" + this.index + ", isMultiple=" + this.isMultiple + ", items=" + this.items + ")";
        }
    }
    final class PickImage implements SelectPhotoEvent {
        private final Uri uri;

        public PickImage(Uri uri) {
            // A null uri is rejected here, which lets hashCode call uri.hashCode without a null
            // check.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        public final Uri getUri() {
            return this.uri;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PickImage)) {
                return false;
            } else {
                PickImage that = (PickImage) other;
                return Intrinsics.areEqual(this.uri, that.uri);
            }
        }

        @Override
        public int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public String toString() {
            return "PickImage(uri=" + this.uri + ")";
        }
    }

    /**
     * No equals override is needed: with a single instance, identity comparison is value
     * comparison.
     */
    final class SelectPhotoDismiss implements SelectPhotoEvent {
        public static final SelectPhotoDismiss INSTANCE = new SelectPhotoDismiss();

        private SelectPhotoDismiss() {}
    }

    final class ShowImages implements SelectPhotoEvent {

        private final List items;
        private final List galleryItems;

        /**
         * Both lists are required and held as given; items and galleryItems are kept apart and
         * never merged.
         */
        public ShowImages(List items, List galleryItems) {
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(galleryItems, "galleryItems");
            this.items = items;
            this.galleryItems = galleryItems;
        }

        public final List getGalleryItems() {
            return this.galleryItems;
        }

        public final List getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowImages)) {
                return false;
            } else {
                ShowImages that = (ShowImages) other;
                // items is checked first, and a mismatch there skips comparing galleryItems.
                if (!Intrinsics.areEqual(this.items, that.items)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.galleryItems, that.galleryItems);
                }
            }
        }

        @Override
        public int hashCode() {
            // The fields are weighted differently, so the same two lists passed in swapped order
            // generally hash differently, matching equals, which compares them position by
            // position.
            return this.items.hashCode() * 31 + this.galleryItems.hashCode();
        }

        @Override
        public String toString() {
            return "ShowImages(items=" + this.items + ", galleryItems=" + this.galleryItems + ")";
        }
    }

    final class CroppingImage implements SelectPhotoEvent {

        private final int index;
        private final ImageToCrop imageToCrop;

        public CroppingImage(int index, ImageToCrop imageToCrop) {
            // Equality of this event depends on ImageToCrop's own equals as well as on the index.
            Intrinsics.checkNotNullParameter(imageToCrop, "imageToCrop");
            this.index = index;
            this.imageToCrop = imageToCrop;
        }

        public final ImageToCrop getImageToCrop() {
            return this.imageToCrop;
        }

        public final int getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CroppingImage)) {
                return false;
            } else {
                CroppingImage that = (CroppingImage) other;
                if (this.index != that.index) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.imageToCrop, that.imageToCrop);
                }
            }
        }

        @Override
        public int hashCode() {
            // Integer.hashCode(index) is the index itself, so index 3 contributes 93 before the
            // crop hash is added.
            return Integer.hashCode(this.index) * 31 + this.imageToCrop.hashCode();
        }

        @Override
        public String toString() {
            return "CroppingImage(index=" + this.index + ", imageToCrop=" + this.imageToCrop + ")";
        }
    }

    final class CroppingImageList implements SelectPhotoEvent {

        private final List images;

        /**
         * Equality and hash come from the images list alone, so two events holding equal lists are
         * interchangeable.
         */
        public CroppingImageList(List images) {
            Intrinsics.checkNotNullParameter(images, "images");
            this.images = images;
        }

        public final List getImages() {
            return this.images;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CroppingImageList)) {
                return false;
            } else {
                CroppingImageList that = (CroppingImageList) other;
                return Intrinsics.areEqual(this.images, that.images);
            }
        }

        @Override
        public int hashCode() {
            return this.images.hashCode();
        }

        @Override
        public String toString() {
            return "CroppingImageList(images=" + this.images + ")";
        }
    }
}
