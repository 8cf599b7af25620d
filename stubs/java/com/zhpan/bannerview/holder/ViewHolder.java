// Stand-in for zhpan BannerViewPager 2.x (com.zhpan.bannerview), not served by any registry: a small working replacement.
// ViewHolder: draws one banner page: names the page layout and fills the inflated view with the page's data.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {

    /** Layout inflated for each page. */
    int getLayoutId();

    /** Fills itemView (inflated from getLayoutId()) with data, the item at position of size items. */
    void onBind(View itemView, T data, int position, int size);
}
