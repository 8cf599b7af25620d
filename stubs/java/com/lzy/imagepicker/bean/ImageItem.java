// Stand-in for ImagePicker (com.lzy.imagepicker), not served by any registry: a small working replacement.
// ImageItem: one picked image, handed back by ImageGridActivity in its "extra_result_items" list; path is a local file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the picked image, a file the app can read and upload. */
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "ImageItem{path=" + path + "}";
    }
}
