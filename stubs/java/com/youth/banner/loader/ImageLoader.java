// Stand-in for youth Banner 1.4.x (com.youth.banner), not served by any registry: a small working replacement.
// ImageLoader: the app draws each banner image with it (usually through Glide).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Draws one image; path is an element of the list given to Banner.setImages/update.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * The view one page shows; a subclass may return its own ImageView.
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
