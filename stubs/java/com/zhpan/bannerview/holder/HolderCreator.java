// Stand-in for zhpan BannerViewPager 2.x (com.zhpan.bannerview), not served by any registry: a small working replacement.
// HolderCreator: makes a new ViewHolder for each banner page (a single-method interface, so Kotlin lambdas fit).
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
